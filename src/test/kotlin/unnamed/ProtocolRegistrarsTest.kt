package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Lines of the registrars SentenceFactory, SentencePatterns and AtResponseRulesKt, read through RegexHandlerRegistry. */
@RunWith(RobolectricTestRunner::class)
class ProtocolRegistrarsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun register() {
            with(SentenceFactory) { RegexHandlerRegistry.registerSentences() }
            RegexHandlerRegistry.registerPatterns()
            RegexHandlerRegistry.registerRules()
        }
    }

    private fun parsed(body: String): Message =
        RegexHandlerRegistry.matchHandlers(ProtocolMessage.sentence(body)).single().let { (make, found) ->
            make().also { assertTrue(it.parse(found.single())) }
        }

    @Test
    fun reportStatusReadsTheLocationSettingsAndTheFieldsAfterThem() {
        val status = parsed("BDSBX,12345,60,3,0,1,30,1,0,120,0,1,7") as BdsbxSentence
        assertEquals("12345", status.settings.address)
        assertEquals(60, status.settings.frequency)
        assertEquals(3, status.settings.pointCount)
        assertFalse(status.settings.powerSaveMode)
        assertTrue(status.settings.open)
        assertEquals(listOf(30, 1, 0, 120, 0, 1, 7), status.others)
        val signal = RegexHandlerRegistry.matchHandlers("+CESQ:-7\r\n").single().first() as SignalQuality
        assertTrue(signal.parse("+CESQ:-7\r\n"))
        assertEquals(-7, signal.snr)
    }

    @Test
    fun platformMessageSerialIsOptional() {
        val plain = parsed("CCPLS,13800138000,2,4,A1B2") as CcplsSentence
        assertEquals("13800138000", plain.phone)
        assertNull(plain.serial)
        assertEquals("A1B2", plain.data)
        assertEquals(9, (parsed("CCPLS,13800138000,2,4,9,A1B2") as CcplsSentence).serial)
    }
}
