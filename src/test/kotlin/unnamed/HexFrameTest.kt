package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ocean760 dive record (3A) carried as hex in BDTCI/BDTXR, found through PatternRegistry. */
@RunWith(RobolectricTestRunner::class)
class HexFrameTest {
    // MessageMatchers' pattern for 3A (the registrar is not in the build yet).
    private val pattern3A = "^\\w{4}3A\\w{32}"

    @Test
    fun diveRecordIsDecodedThroughTheRegistry() {
        PatternRegistry.register(pattern3A) { DiveRecord() }
        // id 0001, cmd 3A, card 1234567, 1600000000 s, 116.4 E, 39.9 N (scaled by 1e7)
        val hex = "00013A" + "0012D687" + "5F5E1000" + "45613B00" + "17C841C0"

        val (factory, texts) = PatternRegistry.candidatesFor(hex).single { it.second == listOf(hex) }
        val record = factory() as DiveRecord
        assertTrue(record.parse(texts.single()))

        assertEquals(1, record.messageId)
        assertEquals(1234567L, record.card)
        assertEquals(1_600_000_000_000L, record.timestamp)
        assertEquals(116.4, record.longitude, 1e-9)
        assertEquals(39.9, record.latitude, 1e-9)
        // Encoding gives the same 19 bytes back.
        assertEquals(hex, record.toByteArray().toHex())
    }
}
