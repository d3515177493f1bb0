/*
 * Maps the padding mode to two Formatter arguments: ZERO gives 2 and null, SPACE gives 1 and 2,
 * any other mode gives 1 and null. Equality and hashing use the padding mode alone.
 */
package unnamed

class PaddingSpec(val padding: PaddingMode) : Formatter(
    TimeFormats.instance,
    when (padding) {
        PaddingMode.ZERO -> 2
        else -> 1
    },
    when (padding) {
        PaddingMode.SPACE -> 2
        else -> null
    }
) {
    override fun equals(other: Any?): Boolean = other is PaddingSpec && padding == other.padding

    override fun hashCode(): Int = padding.hashCode()
}
