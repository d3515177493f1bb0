package unnamed

fun Char.digitValue() = this - '0'

fun Char.isDigit() = this in '0'..'9'

fun stripLeadingZeros(input: String, minLength: Int): String {
    // Too short for a year of 12 or more characters plus the rest
    if (input.length < minLength + 12)
        return input

    // Only a signed year can carry extra zeros
    if (input[0] !in "+-")
        return input

    val end = input.indexOf('-', 1)

    // Year part shorter than 12 characters
    if (end < 12)
        return input

    // Index of the last zero following the sign
    var lastZero = 0
    while (input[lastZero + 1] == '0')
        lastZero++

    // Enough significant digits remain, nothing to remove
    if (end - lastZero >= 12)
        return input

    // This keeps the sign and the last 10 year characters, which the check above guarantees hold
    // every non-zero digit. For example, "+00000000002024-01-01" becomes "+000002024-01-01".
    return input.removeRange(1, end - 10)
}

fun stripShortZeros(input: String) = stripLeadingZeros(input, 6)

fun stripLongZeros(input: String) = stripLeadingZeros(input, 12)

fun stripTinyZeros(input: String) = stripLeadingZeros(input, 3)
