package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The lock-PIN input rule (PinInputCell, DeviceModifyLockPinScreen): digits only, 4 of them. */
class StringFiltersTest {
    @Test
    fun pinInputKeepsAtMostFourDigits() {
        assertEquals("1234", "1a2 3-4567".filterRegex("\\d").take(4))
        assertEquals("", "abc".filterRegex("\\d"))
    }

    @Test
    fun onlyNonEmptyDigitTextCountsAsDigits() {
        assertTrue("0912".isDigits())
        assertFalse("09a2".isDigits())
        assertFalse("".isDigits())
    }
}
