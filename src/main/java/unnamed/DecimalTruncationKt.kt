/*
 * Cuts a number's text to at most a given count of digits after the dot, with no rounding; the
 * Float variant turns the value into text first and then cuts it.
 */
package unnamed

fun String.truncateToDecimals(maxDecimalCount: Int): String {
    if (maxDecimalCount < 0) {
        throw IllegalArgumentException("maxDecimalCount must be greater than or equal to 0")
    }
    val dotIndex = indexOf(".")
    if (dotIndex == -1) {
        return this
    }
    return if (maxDecimalCount == 0) {
        // 整数:舍去小数点及后面的数字
        substring(0, dotIndex)
    } else {
        // 小数保留
        val currentDecimalCount = length - dotIndex - 1
        if (currentDecimalCount > maxDecimalCount) {
            // Keeps the dot plus maxDecimalCount digits, so "3.14159" with 2 gives substring(0, 4)
            // = "3.14".
            substring(0, dotIndex + maxDecimalCount + 1)
        } else {
            this
        }
    }
}

fun truncateFloatToDecimals(f: Float, maxDecimalCount: Int): String {
    val str = f.toString()
    return str.truncateToDecimals(maxDecimalCount)
}
