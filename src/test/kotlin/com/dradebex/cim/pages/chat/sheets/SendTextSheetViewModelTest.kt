package com.dradebex.cim.pages.chat.sheets

import android.Manifest
import com.dradebex.cim.storage.StartupInitializer
import com.dradebex.cim.stubs.StandInTerminal
import com.renvorix.compose.runFrames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
import unnamed.PhoneContact
import unnamed.RegexHandlerRegistry
import unnamed.Res
import unnamed.SentenceRegistrations
import unnamed.StatusRepository
import unnamed.SyncStats
import unnamed.TextValue2
import unnamed.sendMessageFailTips3

/** The send sheet waits for a good signal, sends the text to the stand-in terminal and shows the outcome. */
@RunWith(RobolectricTestRunner::class)
class SendTextSheetViewModelTest {
    // Paid, for these tests only; no beam, so the tests give the signal themselves.
    private val terminal = StandInTerminal().apply { credit = 10; serviceActive = true; beams = emptyList() }

    @Before
    fun setUp() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        StartupInitializer.application = app
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            // With location granted the sheet asks for nothing and starts the compass at once.
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        terminal.install(app)
        SentenceRegistrations.register(RegexHandlerRegistry)
        val found = async(Dispatchers.Default) { MappedStatusFlow(BleConnector.scanResults).first() }
        terminal.advertise()
        val device = withTimeout(5_000) { found.await() }
        assertTrue(BleConnector.connect(Connector(device, DeviceProfile.DEFAULT.connectionSettings())))
        StatusRepository.beamTrackingState.value = BeamTrackingStatus()
    }

    @After
    fun tearDown() = BleConnector.clear()

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            runFrames(16)
            if (condition()) return
        }
        error("timed out")
    }

    /** A beam at 45 dBHz, as the terminal's beam report (BDPWI) gives it. */
    private fun strongSignal() {
        StatusRepository.beamTrackingState.value =
            BeamTrackingStatus(newBeamCount = 1, newBeamStatusList = arrayOf(SyncStats(1, 45, 45)))
    }

    @Test
    fun waitsForSignalThenSendsAndStoresTheText() {
        val vm = SendTextSheetViewModel(PhoneContact(TextValue2.CN, "13900000006", "Li"), "到了", false)
        runFrames(200)
        assertEquals(MessageSendState.WAIT_SIGNAL, vm.state.value)
        assertTrue(terminal.outbox.isEmpty())
        strongSignal()
        waitFor { vm.state.value == MessageSendState.SUCCESS }
        assertEquals("到了", terminal.outbox.single().text)
        assertTrue(runBlocking { ChatRepository.hasRecord("13900000006") })
    }

    @Test
    fun aRefusedSendShowsItsReason() {
        terminal.serviceActive = false
        strongSignal()
        val vm = SendTextSheetViewModel(PhoneContact(TextValue2.CN, "13900000007", "Zhou"), "hi", false)
        waitFor { vm.state.value == MessageSendState.FAIL && vm.error.value != null }
        assertEquals(Res.string.sendMessageFailTips3, vm.error.value)
    }
}
