package unnamed

import android.Manifest
import com.dradebex.cim.storage.StartupInitializer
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

/** A text sent through MessageService goes to the stand-in terminal (CCMSG) and is stored with its state. */
@RunWith(RobolectricTestRunner::class)
class MessageServiceTest {
    private val terminal = StandInTerminal().apply { credit = 10; serviceActive = true } // paid, for these tests only

    @Before
    fun setUp() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        StartupInitializer.application = app
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        terminal.install(app)
        SentenceRegistrations.register(RegexHandlerRegistry)
        val found = async(Dispatchers.Default) { MappedStatusFlow(BleConnector.scanResults).first() }
        terminal.advertise()
        val device = withTimeout(5_000) { found.await() }
        assertTrue(BleConnector.connect(Connector(device, DeviceProfile.DEFAULT.connectionSettings())))
    }

    @After
    fun tearDown() = BleConnector.clear()

    @Test
    fun aTextReachesTheTerminalAndIsStoredAsDelivered() = runBlocking {
        val to = PhoneContact(TextValue2.CN, "13900000001", "Zhao")
        assertEquals(SendResult.Success, MessageService.sendBatch(listOf(to), "平安到达", timeoutMs = 5_000))
        val sent = terminal.outbox.single()
        assertEquals(listOf("13900000001") to "平安到达", sent.phones to sent.text)
        assertTrue(ChatRepository.hasRecord("13900000001"))
        val stored = MessageService.queryByPhone("13900000001").first().single()
        assertEquals("平安到达", stored.content)
        assertTrue(stored.isSelf && stored.isRead)
    }

    @Test
    fun aRefusalOfTheTerminalIsReturnedAndNothingIsStored() = runBlocking {
        terminal.credit = 0
        val to = PhoneContact(TextValue2.CN, "13900000002", "Qian")
        val result = MessageService.sendBatch(listOf(to), "hi", timeoutMs = 5_000)
        assertEquals(SendResult.SendError.InsufficientCredit, result)
        assertFalse(ChatRepository.hasRecord("13900000002"))
    }
}
