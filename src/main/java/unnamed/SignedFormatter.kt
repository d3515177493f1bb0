/*
 * Wraps another FormatConfig and writes a leading sign before it. '-' is written when the sign is
 * not yet handled and the predicate reports the value negative. Otherwise '+' is written when
 * showPlus is set, and otherwise no sign.
 */
package unnamed

internal class SignedFormatter<in T : Any>(
    private val formatter: FormatConfig<T>,
    private val allSubFormatsNegative: (T?) -> Boolean,
    private val showPlus: Boolean,
) : FormatConfig<T> {
    override fun appendTo(value: T?, builder: Appendable, signHandled: Boolean) {
        val signChar =
            if (!signHandled && allSubFormatsNegative(value)) '-'
            else if (showPlus) '+'
            else null

        if (signChar != null) builder.append(signChar)
        // After a '-' the inner formatter is told the sign is handled, so it does not write a
        // second one. A '+' does not mark the sign as handled.
        formatter.appendTo(value, builder, signHandled || signChar == '-')
    }
}
