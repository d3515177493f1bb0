/*
 * A seconds-field Formatter. ZERO passes 2 and null, SPACE passes 1 and 2, and other modes pass 1
 * and null. Equality compares padding only.
 */
package unnamed

class PaddingStyle(val padding: PaddingMode) : Formatter(
    OffsetValidators.secondsField,
    when (padding) {
        PaddingMode.ZERO -> 2

        else -> 1
    },
    when (padding) {
        PaddingMode.SPACE -> 2

        else -> null
    }
) {
    override fun equals(other: Any?): Boolean = other is PaddingStyle && padding == other.padding

    override fun hashCode(): Int = padding.hashCode()
}
