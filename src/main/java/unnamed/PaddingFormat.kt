/*
 * A formatter whose settings depend on the padding mode: ZERO sets minLength 2; SPACE sets
 * minLength 1 and precision 2; any other mode sets minLength 1 and no precision.
 */
package unnamed

internal class PaddingFormat(private val padding: PaddingMode) : Formatter(
    sign = FormatterSettings.defaults(),
    minLength = if (padding === PaddingMode.ZERO) 2 else 1,
    minLengthPrecision = if (padding === PaddingMode.SPACE) 2 else null
) {
    /**
     * Two instances are equal when their padding modes match.
     */
    override fun equals(other: Any?): Boolean =
        other is PaddingFormat && padding == other.padding

    override fun hashCode(): Int = padding.hashCode()
}
