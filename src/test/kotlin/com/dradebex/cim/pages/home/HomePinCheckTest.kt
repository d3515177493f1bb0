package com.dradebex.cim.pages.home

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.dradebex.cim.storage.StartupInitializer
import com.dradebex.cim.stubs.StandInTerminal
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import com.renvorix.compose.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import unnamed.BleConnector
import unnamed.Connector
import unnamed.DeviceProfile
import unnamed.MappedStatusFlow
import unnamed.RegexHandlerRegistry
import unnamed.RemoteRegistry
import unnamed.Res
import unnamed.SentenceRegistrations
import unnamed.home_verify_pin_fail
import unnamed.home_verify_pin_invalid
import unnamed.home_verify_pin_title
import unnamed.readResource
import unnamed.text_sure

/** After a connection the home asks for the lock PIN, refuses a malformed or wrong one and stores the right one. */
@RunWith(RobolectricTestRunner::class) // the app itself (CimApplication): the device layer reads its context
class HomePinCheckTest {
    private val terminal = StandInTerminal()
    private lateinit var controller: ActivityController<ComponentActivity>
    private lateinit var activity: ComponentActivity
    private var model: HomeScreenViewModel? = null

    @Before
    fun setUp() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        StartupInitializer().create(app)
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        terminal.install(app)
        SentenceRegistrations.register(RegexHandlerRegistry)
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setTestContent { UiViewModelManager.Init() }
        val found = async(Dispatchers.Default) { MappedStatusFlow(BleConnector.scanResults).first() }
        terminal.advertise()
        val device = withTimeout(5_000) { found.await() }
        assertTrue(BleConnector.connect(Connector(device, DeviceProfile.DEFAULT.connectionSettings())))
    }

    @After
    fun tearDown() {
        model?.viewModelScope?.cancel()
        controller.pause().stop().destroy()
        BleConnector.clear()
    }

    private fun texts() = semanticsTexts(activity)

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(50) { if (done()) return true; runFrames(100) }
        return done()
    }

    private fun enter(pin: String) {
        semanticsNodes(activity).last { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(pin))
        runFrames()
        semanticsNodes(activity).last { it.texts() == listOf(Res.string.text_sure.readResource()) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runFrames()
    }

    @Test
    fun thePinDialogRefusesAMalformedAndAWrongPinAndStoresTheRightOne() {
        model = HomeScreenViewModel()
        val title = Res.string.home_verify_pin_title.readResource()
        assertTrue(waitFor { texts().contains(title) })

        enter("12a4")
        assertTrue(texts().contains(Res.string.home_verify_pin_invalid.readResource()))

        // The terminal's PIN is 1234: 0000 is refused and the dialog comes back.
        enter("0000")
        assertTrue(waitFor { texts().contains(Res.string.home_verify_pin_fail.readResource()) })
        assertTrue(waitFor { texts().contains(title) })
        assertEquals("", runBlocking { RemoteRegistry.getLockPin() })

        enter("1234")
        assertTrue(waitFor { runBlocking { RemoteRegistry.getLockPin() } == "1234" })
        assertTrue(terminal.received.contains("CCPIN,1,1234"))
    }
}
