package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The digit rule behind the lock-PIN dialog (4 digits), phone numbers and serial numbers. */
class PhoneNumberValidatorTest {
    @Test
    fun onlyNonEmptyDecimalDigitsPass() {
        assertTrue(PhoneNumberValidator.isValid("0123"))
        assertFalse(PhoneNumberValidator.isValid(""))
        assertFalse(PhoneNumberValidator.isValid("12a4"))
        assertFalse(PhoneNumberValidator.isValid("+8613900000000"))
    }

    @Test
    fun hexTextNeedsWholeBytes() {
        assertTrue(PhoneNumberValidator.isHexString("C4e3"))
        assertFalse(PhoneNumberValidator.isHexString("ABC"))
        assertFalse(PhoneNumberValidator.isHexString("SAFE:1"))
    }
}
