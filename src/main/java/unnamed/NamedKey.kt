/*
 * Keys are equal and hash alike by exact runtime class and name alone; options play no part.
 */
package unnamed

sealed class NamedKey(
    internal val name: String,
    internal val options: Set<Any?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as NamedKey

        return name == other.name
    }

    override fun hashCode() = name.hashCode()
}
