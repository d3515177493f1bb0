package com.dradebex.cim.pages.home.sheets

import android.Manifest
import android.os.Looper
import com.dradebex.cim.storage.StartupInitializer
import com.dradebex.cim.stubs.StandInTerminal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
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
import unnamed.BeamTrackingStatus
import unnamed.BleConnector
import unnamed.ChatRepository
import unnamed.Connector
import unnamed.DeviceProfile
import unnamed.MappedStatusFlow
import unnamed.MessageSendState
import unnamed.MessageService
import unnamed.RegexHandlerRegistry
import unnamed.SentenceRegistrations
import unnamed.StatusRepository
import unnamed.SyncStats
import java.time.Duration

/** The pull waits for a good BeiDou signal, then asks the terminal's mailbox and stores what came. */
@RunWith(RobolectricTestRunner::class) // the app itself (CimApplication): the device layer reads its context
class PullMessageSheetViewModelTest {
    private val terminal = StandInTerminal().apply { beams = emptyList() } // the test gives the signal itself
    private var model: PullMessageSheetViewModel? = null

    @Before
    fun setUp() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        StartupInitializer().create(app)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        terminal.install(app)
        SentenceRegistrations.register(RegexHandlerRegistry)
        val found = async(Dispatchers.Default) { MappedStatusFlow(BleConnector.scanResults).first() }
        terminal.advertise()
        val device = withTimeout(5_000) { found.await() }
        assertTrue(BleConnector.connect(Connector(device, DeviceProfile.DEFAULT.connectionSettings())))
    }

    @After
    fun tearDown() {
        model?.viewModelScope?.cancel()
        BleConnector.clear()
    }

    /** Runs the main looper (the view model's dispatcher) until [done], at most [ms] of its time. */
    private fun waitFor(ms: Long = 3_000, done: () -> Boolean): Boolean {
        repeat((ms / 100).toInt()) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return done()
    }

    @Test
    fun pullWaitsForAGoodSignalThenStoresTheMailboxMessage() {
        terminal.mailbox.add("13900000007" to "已到营地")
        val model = PullMessageSheetViewModel().also { model = it }

        // No beam yet: the sheet waits and the terminal is not asked.
        waitFor(1_000) { false }
        assertEquals(MessageSendState.WAIT_SIGNAL, model.sendState.value)
        assertFalse(terminal.received.any { it.startsWith("CCMBX") })

        // A BDPWI report with a beam at 45 dBHz is a good signal.
        StatusRepository.beamTrackingState.value =
            BeamTrackingStatus(System.currentTimeMillis(), newBeamCount = 1, newBeamStatusList = arrayOf(SyncStats(1, 45, 45)))
        assertTrue(waitFor(20_000) { model.sendState.value == MessageSendState.SUCCESS })
        assertTrue(terminal.received.any { it.startsWith("CCMBX") })
        assertTrue(model.canReply.value)
        val stored = runBlocking { MessageService.queryByPhone("13900000007").first() }
        assertEquals("已到营地", stored.single().content)
        assertTrue(runBlocking { ChatRepository.hasRecord("13900000007") })

        // The mailbox is empty now: pulling again succeeds with nothing to reply to.
        model.restart()
        StatusRepository.beamTrackingState.value =
            BeamTrackingStatus(System.currentTimeMillis(), newBeamCount = 1, newBeamStatusList = arrayOf(SyncStats(1, 45, 44)))
        assertTrue(waitFor(20_000) {
            terminal.received.count { it.startsWith("CCMBX") } == 2 && model.sendState.value == MessageSendState.SUCCESS
        })
        assertFalse(model.canReply.value || model.hasRemain.value)

        // The link drops after the pull is done: the sheet still reports it done.
        BleConnector.clear()
        waitFor(1_000) { false }
        assertEquals(MessageSendState.SUCCESS, model.sendState.value)
    }
}
