/*
 * Pairs one list of operations with a list of follow-ups, mainly for text output.
 */
package unnamed

internal class OperationSequence(
    val operations: List<Any?>,
    val followedBy: List<Any?>
) {

    /**
     * Example: operations [a, b] and followedBy [c, d] give "a, b(c;d)".
     */
    override fun toString(): String =
        "${operations.joinToString(", ")}(${followedBy.joinToString(";")})"
}
