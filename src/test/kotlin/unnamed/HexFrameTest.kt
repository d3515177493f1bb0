package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    @Test
    fun h4ReportIsCheckedByItsXorByte() {
        // ResponseParsers' pattern for the H4 report (5A): interval, BCD date, 17-byte points,
        // battery, then the XOR of every byte before it.
        PatternRegistry.register("^\\w{4}5A\\w{10}(\\w{34}){1,4}\\w{4}$") { LocationReport4() }
        val hex = "00015A003C241216" + "103000" + "17C841C0" + "45613B00" + "04B0" + "2328" + "0032" + "50" + "FB"

        val (factory, texts) = PatternRegistry.candidatesFor(hex).single { it.second == listOf(hex) }
        val report = factory() as LocationReport4
        assertTrue(report.parse(texts.single()))
        assertEquals(60, report.interval)
        assertEquals(80, report.battery)
        val point = report.locationArray.single()
        assertEquals(39.9, point.latitude, 1e-9)
        assertEquals(116.4, point.longitude, 1e-9)
        assertEquals("2024-12-16T10:30", point.timestamp.timestampToSystemDateTime().toString())

        // A wrong check byte is refused.
        assertFalse(LocationReport4().parse(hex.dropLast(2) + "FA"))
    }
}
