/*
 * Presents a JsonStrings value as an evaluable string node and as its CharSequence; any
 * CharSequence with the same text counts as equal.
 */
package unnamed

internal class TextValue(
    override val value : JsonStrings
) : AbstractNode("String"), Evaluable, CharSequence by value {

    override fun equals(other: Any?): Boolean {
        if (other !is CharSequence) return false
        return other.toString() == toString()
    }

    override fun evaluate(
        runtime: ExecutionContext,
    ) = value.evaluate(runtime)

    override fun toString(): String =
        value.toString()

    override fun hashCode(): Int = value.hashCode()
}
