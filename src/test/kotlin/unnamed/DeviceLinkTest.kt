package unnamed

import android.Manifest
import org.robolectric.RuntimeEnvironment
import com.dradebex.cim.stubs.StandInTerminal
import kotlinx.coroutines.CoroutineStart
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
import org.robolectric.Shadows.shadowOf

/** Scan, connect, version, SIM and lock PIN against the stand-in terminal (stubs/). */
@RunWith(RobolectricTestRunner::class)
class DeviceLinkTest {
    private val terminal = StandInTerminal()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        terminal.install(app)
        SentenceRegistrations.register(RegexHandlerRegistry)
    }

    @After
    fun tearDown() = BleConnector.clear()

    private fun connect(): BleDevice = runBlocking {
        val found = async(Dispatchers.Default) { MappedStatusFlow(BleConnector.scanResults).first() }
        terminal.advertise()
        val device = withTimeout(5_000) { found.await() }
        assertTrue(BleConnector.connect(Connector(device, DeviceProfile.DEFAULT.connectionSettings())))
        device
    }

    private inline fun <reified T : Message> ask(device: BleDevice, request: Message): T? = runBlocking {
        BleConnector.awaitReply(T::class, device.address, request, 5_000) { true }
    }

    @Test
    fun scanFindsTheTerminalAndConnects() {
        val device = connect()
        assertEquals(terminal.name, device.name)
        assertEquals(listOf(terminal.address), BleConnector.wireList.map { it.sessionId })
    }

    @Test
    fun readsVersionAndSimCard() {
        val device = connect()
        val version = ask<VersionInfo>(device, VersionQueryCommand())!!
        assertEquals(terminal.versionCode, version.versionCode)
        assertEquals(terminal.sn, version.sn)
        val sim = ask<SimCardInfo>(device, CardInfoQuery())!!
        assertEquals(terminal.imsi, sim.imsi)
        assertEquals(terminal.phoneNumber, sim.number)
    }

    @Test
    fun wrongPinIsRefusedAndANewPinCanBeSet() {
        val device = connect()
        assertFalse(ask<BdpinResponse>(device, DevicePinCommand(PinAction.CHECK, "0000"))!!.success)
        assertTrue(ask<BdpinResponse>(device, DevicePinCommand(PinAction.CHECK, terminal.pin))!!.success)
        assertTrue(ask<BdpinResponse>(device, DevicePinCommand(PinAction.SET, "4321"))!!.success)
        assertTrue(ask<BdpinResponse>(device, DevicePinCommand(PinAction.CHECK, "4321"))!!.success)
    }

    @Test
    fun pullsAMailboxMessageAndReceivesStatus() {
        terminal.mailbox.addLast("13900000000" to "已到达营地")
        val device = connect()
        val pulled = ask<BdmbxQueryResult>(device, MailboxQueryCommand())!!
        assertEquals("13900000000", pulled.replyPhone)
        assertEquals("已到达营地", pulled.content)
        // The mailbox is empty now: the query succeeds with no message.
        val empty = ask<BdmbxQueryResult>(device, MailboxQueryCommand())!!
        assertTrue(empty.success && empty.replyPhone.isEmpty() && empty.content.isEmpty())

        val power = runBlocking {
            val next = async(start = CoroutineStart.UNDISPATCHED) {
                Clients.receivedProtocolView.first { it.protocol is BatteryStatus }
            }
            terminal.sendStatus()
            withTimeout(5_000) { next.await() }.protocol as BatteryStatus
        }
        assertEquals(terminal.battery, power.battery)
    }
}
