package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.setTestContent
import com.renvorix.compose.semanticsTexts
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceConfirmSheetTest {

    @Test
    fun foundDeviceIsOfferedAndTheAnswerReported() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTestContent { UiViewModelManager.Init() }
        val found = BleDevice("BD-T1-0001", "AA:BB:CC:DD:EE:01", -50, null)
        val answers = mutableListOf<String>()
        fun offer() = UiViewModelManager.showSheet(
            DeviceConfirmSheet(found, { answers += "connect ${it.address}" }, { answers += "decline ${it.address}" })
        )

        offer()
        runFrames(500)
        assertTrue(semanticsTexts(activity).contains("BD-T1-0001"))
        clickText(activity, runBlocking { getString(Res.string.searchDeviceConnect) })
        runFrames(600)

        offer()
        runFrames(500)
        clickText(activity, runBlocking { getString(Res.string.searchDeviceNotMine) })
        runFrames(600)

        assertEquals(listOf("connect AA:BB:CC:DD:EE:01", "decline AA:BB:CC:DD:EE:01"), answers)
        assertFalse(semanticsTexts(activity).contains("BD-T1-0001"))
        // Disposing the composition stops its effects, so none resumes into the next test.
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
