package unnamed

/**
 * Checks on the digit strings the device and the screens exchange: phone numbers, serial
 * numbers and lock PINs are all plain decimal digits.
 */
object PhoneNumberValidator {
    /** True when [value] is not empty and holds only the digits 0-9. */
    fun isValid(value: String): Boolean = value.isNotEmpty() && value.all { it in '0'..'9' }

    /** True when [value] is a non-empty, even-length run of hex digits (text sent as GBK hex). */
    fun isHexString(value: String): Boolean =
        value.isNotEmpty() && value.length % 2 == 0 &&
            value.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
}
