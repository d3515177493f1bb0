package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProtocolMessageTest {
    @Test
    fun receivedMailboxSentenceParsesThroughTheRegistry() = runBlocking {
        SentenceRegistrations.register(RegexHandlerRegistry)
        val line = ProtocolMessage.sentence("BDMBX,1,0,13900000000,${"平安到达".encodeGbk().toHex()},")
        val parsed = async(start = CoroutineStart.UNDISPATCHED) {
            Clients.receivedProtocolView.first { it.protocol is BdmbxQueryResult }
        }
        Clients.queueReceivedBytes("BLE", "test", line.encodeGbk())
        val message = withTimeout(5_000) { parsed.await() }.protocol as BdmbxQueryResult
        assertEquals("13900000000", message.replyPhone)
        assertEquals("平安到达", message.content)
    }

    @Test
    fun commandSentenceEndsWithXorChecksumAndCrLf() {
        // C^C^V^E^R = 0x41
        assertEquals("\$CCVER*41\r\n", VersionQueryCommand().toByteArray().decodeGbk())
        assertEquals("\$CCPIN,1,1234*" + ProtocolMessage.checksum("CCPIN,1,1234") + "\r\n",
            DevicePinCommand(PinAction.CHECK, "1234").toByteArray().decodeGbk())
    }
}
