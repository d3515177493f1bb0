package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The region rules a new contact is checked against (create chat, region sheet). */
class RegionTest {
    @Test
    fun phoneFormatFollowsTheRegion() {
        assertTrue(TextValue2.CN.regex.matches("13800000000"))
        assertFalse(TextValue2.CN.regex.matches("23800000000"))
        assertFalse(TextValue2.CN.regex.matches("1380000000"))
        assertTrue(TextValue2.HK.regex.matches("51234567"))
        assertFalse(TextValue2.MO.regex.matches("6123456"))
    }

    @Test
    fun fullNumberGivesBackItsRegion() {
        assertEquals(TextValue2.HK, TextValue2.fromPhone("85251234567"))
        assertEquals(TextValue2.MO, TextValue2.fromPhone("85361234567"))
        assertEquals(TextValue2.CN, TextValue2.fromPhone("13800000000"))
        assertEquals(TextValue2.MO, RegionNames.regionOf("853"))
        assertEquals(TextValue2.CN, RegionNames.regionOf(RegionNames.DEFAULT))
    }
}
