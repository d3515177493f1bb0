/*
 * Formats a number pulled from an object. If the number minus offset falls in the table-bounded
 * range, it is written zero-padded to digits characters; otherwise it is written raw with a plus
 * sign added when non-negative.
 */
package unnamed

import kotlin.math.max

public class SignedPaddedFormatter(
    private val number: Any?.() -> Number,
    private val digits: Int,
    private val offset: Int,
) : FormatConfig {

    public override fun append(obj: Any?, builder: Appendable, verbose: Boolean): Unit {
        val number = number.invoke(obj).toInt()
        val maxValue = PowersOfTen.table[digits]
        val positiveValue = number - offset
        // The range test uses the offset value, but the padded text is built from the number
        // itself.
        if (positiveValue in 0 until maxValue) {
            val paddedNumber = (number % PowersOfTen.table[digits]).toString()
            builder.append("0".repeat(max(0, digits - paddedNumber.length)), paddedNumber)
        } else {
            // Negative numbers already carry a minus sign from toString.
            if (number >= 0) {
                builder.append("+")
            }
            builder.append(number.toString())
        }
    }
}
