package com.dradebex.cim.pages.create.sheets

import android.Manifest
import com.dradebex.cim.storage.StartupInitializer
import com.dradebex.cim.stubs.StandInTerminal
import com.renvorix.compose.runFrames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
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
import unnamed.SentenceRegistrations
import unnamed.StatusRepository
import unnamed.SyncStats
import unnamed.TextValue2

/** Multi-send: one CCMSG to the stand-in terminal for all recipients, and a chat for each. */
@RunWith(RobolectricTestRunner::class)
class MultiSendTextSheetViewModelTest {
    private val terminal = StandInTerminal().apply { credit = 10; serviceActive = true } // paid, for these tests only

    @After
    fun tearDown() = BleConnector.clear()

    @Test
    fun oneSendReachesEveryRecipient() {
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
        runBlocking {
            val found = async(Dispatchers.Default) { MappedStatusFlow(BleConnector.scanResults).first() }
            terminal.advertise()
            val device = withTimeout(5_000) { found.await() }
            assertTrue(BleConnector.connect(Connector(device, DeviceProfile.DEFAULT.connectionSettings())))
        }
        // A beam at 45 dBHz, as the terminal's beam report (BDPWI) gives it.
        StatusRepository.beamTrackingState.value =
            BeamTrackingStatus(newBeamCount = 1, newBeamStatusList = arrayOf(SyncStats(1, 45, 45)))

        val to = listOf(PhoneContact(TextValue2.CN, "13900000011", "A"), PhoneContact(TextValue2.HK, "51234567", "B"))
        val vm = MultiSendTextSheetViewModel(to, "集合", false)
        for (step in 0 until 250) {
            runFrames(16)
            if (vm.state.value == MessageSendState.SUCCESS) break
        }
        assertEquals(MessageSendState.SUCCESS, vm.state.value)
        assertEquals(listOf("13900000011", "85251234567"), terminal.outbox.single().phones)
        assertEquals(8, terminal.credit)
        assertTrue(runBlocking { ChatRepository.hasRecord("13900000011") && ChatRepository.hasRecord("85251234567") })
    }
}
