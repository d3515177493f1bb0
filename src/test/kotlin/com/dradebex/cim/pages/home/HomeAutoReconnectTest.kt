package com.dradebex.cim.pages.home

import android.Manifest
import android.os.Looper
import com.dradebex.cim.AppViewModel
import com.dradebex.cim.storage.StartupInitializer
import com.dradebex.cim.stubs.StandInTerminal
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppSettings
import unnamed.BleConnector
import unnamed.ConnectionState
import unnamed.DeviceStatusRepository
import unnamed.RegexHandlerRegistry
import unnamed.RemoteRegistry
import unnamed.SentenceRegistrations
import java.time.Duration

/** With the app in front and a remembered terminal, the home reconnects to it when it shows up. */
@RunWith(RobolectricTestRunner::class) // the app itself (CimApplication): the device layer reads its context
class HomeAutoReconnectTest {
    private val terminal = StandInTerminal()
    private var model: HomeScreenViewModel? = null

    @After
    fun tearDown() {
        model?.viewModelScope?.cancel()
        BleConnector.clear()
    }

    @Test
    fun theRememberedTerminalIsConnectedAgain() {
        val app = RuntimeEnvironment.getApplication()
        StartupInitializer().create(app)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        terminal.install(app)
        SentenceRegistrations.register(RegexHandlerRegistry)
        runBlocking {
            RemoteRegistry.secondary.send(AppSettings(terminal.address, terminal.name))
            // Its lock PIN is known, so the PIN check after the connection asks nothing (HomePinCheckTest covers that check).
            RemoteRegistry.saveLockPin(terminal.pin)
        }
        AppViewModel.foregroundState.value = true

        model = HomeScreenViewModel()
        var connected = false
        repeat(300) {
            if (!connected) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // The terminal advertises until the home's scan (started on the main looper) sees it.
                terminal.advertise(waitMs = 0)
                Thread.sleep(20)
                connected = DeviceStatusRepository.connectionState.value == ConnectionState.CONNECTED
            }
        }
        assertTrue(connected)
    }
}
