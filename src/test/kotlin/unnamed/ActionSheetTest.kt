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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionSheetTest {

    /** The labels are compose string resources; their reader needs this provider's context. */
    @Before
    fun startResourcesProvider() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @Test
    fun pickedActionIsReportedAndTheSheetCloses() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTestContent { UiViewModelManager.Init() }
        val picked = mutableListOf<ActionSheet.Action>()
        UiViewModelManager.showSheet(
            ActionSheet({ picked += it }, listOf(ActionSheet.Action.CHANGE_NAME, ActionSheet.Action.DELETE))
        )
        runFrames(500)
        val labels = semanticsTexts(activity)
        assertEquals(3, labels.size)

        // The second row is DELETE; the third is cancel.
        semanticsNodes(activity).first { it.texts() == listOf(labels[1]) }.parent!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        runFrames(600)
        assertEquals(listOf(ActionSheet.Action.DELETE), picked)
        assertTrue(semanticsTexts(activity).isEmpty())
    
        // Disposing the composition stops its effects, so none resumes into the next test.
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
