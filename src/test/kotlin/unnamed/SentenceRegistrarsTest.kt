package unnamed

import android.Manifest
import com.dradebex.cim.stubs.StandInTerminal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The registrars AppInitializer calls that build so far, and GnssSentenceKt's requests against the stand-in terminal. */
@RunWith(RobolectricTestRunner::class)
class SentenceRegistrarsTest {
    private companion object {
        var registered = false
    }

    private val terminal = StandInTerminal()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        terminal.install(app)
        if (!registered) {
            SentenceRegistrations.register(RegexHandlerRegistry)
            RegexHandlerRegistry.registerGnssSentencePatterns()
            RegexHandlerRegistry.registerCommands()
            registered = true
        }
    }

    @After
    fun tearDown() = BleConnector.clear()

    private fun connect() = runBlocking {
        val found = async(Dispatchers.Default) { MappedStatusFlow(BleConnector.scanResults).first() }
        terminal.advertise()
        val device = withTimeout(5_000) { found.await() }
        assertTrue(BleConnector.connect(Connector(device, DeviceProfile.DEFAULT.connectionSettings())))
    }

    private fun parsed(body: String): Message =
        RegexHandlerRegistry.matchHandlers(ProtocolMessage.sentence(body)).single().let { (make, found) ->
            make().also { assertTrue(it.parse(found.single())) }
        }

    @Test
    fun replyWithoutItsResultPairKeepsTheFailText() {
        val reply = parsed("BDDAU,2,no card") as Reply
        assertEquals(2, reply.mode)
        assertFalse(reply.success)
        assertEquals("no card", reply.failMsg)
        assertEquals("busy", (parsed("BDSSJ,0,busy") as QResult).failMsg)
    }

    @Test
    fun requestsReadTheTerminalsSimCardAndRefuseAWrongPin() = runBlocking {
        connect()
        val card = BleConnector.queryCardInfo(CardInfoQuery(), 5_000)!!
        assertEquals(terminal.phoneNumber, card.number)
        assertFalse(BleConnector.sendPin(DevicePinCommand(PinAction.CHECK, terminal.pin + "9"))!!.success)
        assertTrue(BleConnector.sendPin(DevicePinCommand(PinAction.CHECK, terminal.pin))!!.success)
    }
}
