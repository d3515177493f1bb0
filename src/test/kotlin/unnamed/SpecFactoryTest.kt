package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sentences SpecFactory registers, read through RegexHandlerRegistry. */
@RunWith(RobolectricTestRunner::class)
class SpecFactoryTest {
    @Before
    fun setUp() = RegexHandlerRegistry.registerSentencePatterns()

    private fun handled(body: String): Pair<Message, Boolean> =
        RegexHandlerRegistry.matchHandlers(ProtocolMessage.sentence(body)).single().let { (make, found) ->
            make().let { it to it.parse(found.single()) }
        }

    @Test
    fun rmcSentenceGivesUtcTimeAndDegrees() {
        val (rmc, ok) = handled("BDRMC,083559.00,A,4717.11437,N,00833.91522,E,0.004,77.52,091202,0.004,W,A")
        assertTrue(ok)
        rmc as BdrmcSentence
        // 2002-12-09 08:35:59 UTC
        assertEquals(1039422959000L, rmc.timestamp)
        assertTrue(rmc.effective)
        assertEquals(47 + 17.11437 / 60, rmc.latitude, 1e-9)
        assertEquals(8 + 33.91522 / 60, rmc.longitude, 1e-9)
        assertEquals(77.52, rmc.heading, 0.0)
        assertEquals(-0.004, rmc.magneticDeclination, 0.0)
        assertEquals(PositioningMode.A, rmc.mode)
    }

    @Test
    fun dispatchFeedbackReadsItsModeAsTextAndRefusesAnUnknownOne() {
        val (fki, ok) = handled("BDFKI,083559,TCQ,N,7,12")
        assertTrue(ok)
        fki as DispatchFeedback
        assertEquals(ForwardMode.TCQ, fki.mode)
        assertFalse(fki.success)
        assertEquals(FailureCode.ERROR_UNKNOWN, fki.code)
        assertEquals(12, fki.waitTime)
        assertFalse(handled("BDFKI,083559,TXA,Y,0,0").second)
    }

    @Test
    fun emergencyReportReadsWestAndNorthFromDdmm() {
        val (epi, ok) = handled("BDEPI,12345,67890,0,0,0,083559.00,11630.00,W,3930.00,N,50.5,M,-3.2,M,1,1,1,0,8,A1")
        assertTrue(ok)
        epi as EmergencyPositionReport
        assertEquals("12345", epi.sendAddress)
        assertEquals(-116.5, epi.longitude, 1e-9)
        assertEquals(39.5, epi.latitude, 1e-9)
        assertEquals(-3.2, epi.altitudeUnusual, 0.0)
        assertEquals(SearchRescueType.NONE, epi.searchAndRescueType)
        assertEquals("A1", epi.content)
    }
}
