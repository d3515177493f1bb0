package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.renvorix.compose.setTestContent

/** The lock PIN page: the sure button takes exactly four digits. */
@RunWith(RobolectricTestRunner::class)
class DeviceModifyLockPinScreenTest {
    @Test
    fun onlyFourDigitsCanBeSubmitted() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val submitted = mutableListOf<String>()
        activity.setTestContent { DeviceModifyLockPinScreenView(onPinSubmitted = { submitted += it }) }
        runFrames()

        fun type(text: String) {
            semanticsNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            runFrames()
        }
        fun sure() = semanticsNodes(activity).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }

        type("123")
        assertTrue(SemanticsProperties.Disabled in sure().config)
        type("4321")
        assertFalse(SemanticsProperties.Disabled in sure().config)
        sure().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("4321"), submitted)

        controller.pause().stop().destroy()
        runFrames(50)
    }
}
