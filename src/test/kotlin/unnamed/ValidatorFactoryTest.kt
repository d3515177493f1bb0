package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Frames of ValidatorFactory's 594A4759 patterns, found through PatternRegistry and decoded. */
@RunWith(RobolectricTestRunner::class)
class ValidatorFactoryTest {
    private fun register() = PatternRegistry.registerValidatorPatterns()

    private fun decoded(hex: String): Message {
        val (factory, texts) = PatternRegistry.candidatesFor(hex).single()
        return factory().also { assertTrue(it.parse(texts.single())) }
    }

    @Test
    fun statusReportIsDecodedWithItsInvertedFlags() {
        register()
        val sent = StatusReport(
            serialNumber = "860000000012345",
            location = GeoLocation(113.25, 23.125, 40.0),
            charging = true,
            battery = 87,
            linkStatus = true,
            bdAntennaStatus = false,
            storageStatus = false,
        ).apply { id = 5; sequence = 9L }
        val hex = sent.toByteArray().toHex()
        // The 250 body bits pad to 32 bytes, so the frame is the 96 characters its pattern fixes.
        assertEquals(96, hex.length)

        val report = decoded(hex) as StatusReport

        assertEquals(sent, report)
        assertEquals("860000000012345", report.serialNumber)
        assertEquals(87, report.battery)
        assertTrue(report.linkStatus)
        assertFalse(report.bdAntennaStatus)
        assertFalse(report.storageStatus)
        assertEquals(9L, report.sequence)
    }

    @Test
    fun locationClusterReadsEachPointAfterTheHeader() {
        register()
        val points = listOf(
            GpsPosition(113.25, 23.125, 40.0, 5.5f, 90f, 1.5f, -2f),
            GpsPosition(-70.5, -33.25, 500.0, 0f, 180f, 0f, 0f),
        )
        val sent = LocationMessage(startTime = 1_700_000_000, interval = 30, locations = points)

        val message = decoded(sent.toByteArray().toHex()) as LocationMessage

        assertEquals(1_700_000_000, message.startTime)
        assertEquals(30, message.interval)
        assertEquals(points, message.locations)
        // A body too short for the count it declares is refused.
        assertFalse(LocationMessage().parseBody(sent.buildBody().copyOf(30)))
    }

    @Test
    fun responseFrameKeepsItsOneByteBody() {
        register()
        val hex = ResponsePacket("A5").toByteArray().toHex()
        assertEquals("A5", (decoded(hex) as ResponsePacket).hexString)
        assertTrue(PatternRegistry.candidatesFor(ResponsePacket("A5A5").toByteArray().toHex()).isEmpty())
    }
}
