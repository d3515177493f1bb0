package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.dradebex.cim.storage.StartupInitializer
import com.dradebex.cim.utils.Routes
import com.renvorix.compose.runFrames
import com.renvorix.compose.setTestContent
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.texts
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Clicks the clickable node of [activity] whose own or children's texts hold [text]. */
fun clickText(activity: ComponentActivity, text: String) {
    fun SemanticsNode.allTexts(): List<String> = texts() + children.flatMap { it.allTexts() }
    semanticsNodes(activity)
        .first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.allTexts() }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAgreementScreenTest {

    @Test
    fun agreeStoresTheFlagAndLeadsToWelcome() {
        StartupInitializer().create(RuntimeEnvironment.getApplication())
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        runBlocking { RemoteRegistry.primary.send(false) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setTestContent {
            nav = rememberNavController()
            NavStateHolder.attach(nav)
            NavHost(nav, startDestination = Routes.UserAgreement) {
                composable<Routes.UserAgreement> { UserAgreementScreen() }
                composable<Routes.Welcome> { Text("welcome page") }
            }
        }
        runFrames()

        clickText(activity, runBlocking { getString(Res.string.userAgreementAgree) })
        // The agree handler stores the flag on the IO dispatcher, then navigates on the main one.
        repeat(200) { if (nav.currentDestination?.route?.endsWith("Welcome") != true) { Thread.sleep(25); runFrames(32) } }

        assertTrue(runBlocking { RemoteRegistry.primary.receive() })
        assertTrue(nav.currentDestination?.route!!.endsWith("Routes.Welcome"))
        // The back stack was cleared: the agreement is not under Welcome.
        assertFalse(nav.currentBackStack.value.any { it.destination.route?.endsWith("UserAgreement") == true })
        // Disposing the composition stops its effects, so none resumes into the next test.
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
