/*
 * Configures FormatBase for DateFieldConfig.yearField from the padding mode: ZERO passes 4 as the
 * second argument and other modes pass 1, and only SPACE sets maxWidth to 4; equality compares
 * padding and singleSpace only.
 */
package unnamed

class PaddedFormat(
    val padding: PaddingMode,
    val singleSpace: Boolean = false
) : FormatBase(
    DateFieldConfig.yearField,
    if (padding != PaddingMode.ZERO) 1 else 4,
    null,
    maxWidth = if (padding == PaddingMode.SPACE) 4 else null,
    totalPadded = 4
) {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is PaddedFormat && padding == other.padding && singleSpace == other.singleSpace)
    }

    override fun hashCode(): Int {
        return padding.hashCode() * 31 + singleSpace.hashCode()
    }
}
