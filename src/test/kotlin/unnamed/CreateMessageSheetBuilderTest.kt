package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.setTestContent
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.texts
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's CREATE tab: the sheet offers one phone or several, and reports the one tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateMessageSheetBuilderTest {
    @Test
    fun tappedOptionIsReportedAndTheSheetCloses() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTestContent { UiViewModelManager.Init() }
        val picked = mutableListOf<CreateMessageSheetBuilder.Option>()
        UiViewModelManager.showSheet(CreateMessageSheetBuilder { picked += it })
        runFrames(500)
        assertEquals(listOf("手机号码", "多个手机号码", "取消"), semanticsTexts(activity))

        semanticsNodes(activity).first { it.texts() == listOf("多个手机号码") }.parent!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        runFrames(600)
        assertEquals(listOf(CreateMessageSheetBuilder.Option.MULTI_PHONE), picked)
        assertTrue(semanticsTexts(activity).isEmpty())

        controller.pause().stop().destroy()
        runFrames(50)
    }
}
