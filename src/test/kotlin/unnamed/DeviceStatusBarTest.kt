package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Tapping the status bar of a connected terminal opens the compass sheet. */
@RunWith(RobolectricTestRunner::class) // the app itself (CimApplication): the compass reads its context
class DeviceStatusBarTest {

    @Test
    fun aTapWhileConnectedOpensTheCompassSheet() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTestContent {
            DeviceStatusBar(data = DeviceStatusData(status = ConnectionState.CONNECTED, signalLevel = SignalLevel.GOOD))
            UiViewModelManager.Init()
        }
        runFrames()
        semanticsNodes(activity).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        runFrames(600)
        assertTrue(semanticsTexts(activity).contains(Res.string.compass_title.readResource()))
        controller.pause().stop().destroy()
    }
}
