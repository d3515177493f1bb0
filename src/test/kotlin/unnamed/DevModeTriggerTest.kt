package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import com.renvorix.compose.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Five quick taps ask for the developer key; 000000 turns the mode on, five more taps turn it off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevModeTriggerTest {

    @Test
    fun theKeyTurnsTheModeOnAndFiveTapsTurnItOff() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setTestContent { UiViewModelManager.Init() }
        fun confirm(key: String) {
            semanticsNodes(activity).last { SemanticsActions.SetText in it.config }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(key))
            runFrames()
            semanticsNodes(activity).last { it.texts() == listOf("确定") }.config[SemanticsActions.OnClick].action!!.invoke()
            runFrames()
        }

        repeat(4) { DevModeTrigger.onTap() }
        runFrames()
        assertFalse(semanticsTexts(activity).contains("开发者模式"))
        DevModeTrigger.onTap()
        runFrames()
        assertTrue(semanticsTexts(activity).contains("开发者模式"))

        confirm("123456")
        assertTrue(semanticsTexts(activity).contains("密钥错误"))
        assertFalse(DevModeTrigger.getDevModeFlag().value)
        confirm("000000")
        assertTrue(DevModeTrigger.getDevModeFlag().value)

        repeat(5) { DevModeTrigger.onTap() }
        assertFalse(DevModeTrigger.getDevModeFlag().value)
    }
}
