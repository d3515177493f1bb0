package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dradebex.cim.utils.Routes
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.setTestContent
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.net.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class FeedbackScreenTest {

    @Test
    fun submitMailsTheTextWithTheLogsAndLeaves() {
        val dataDir = File("target/feedback-data").apply { deleteRecursively(); mkdirs() }
        val server = ServerStandIn(dataDir).start()
        System.setProperty("cim.http", server.address)
        File(LogManager.todayLogPath()).apply { parentFile!!.mkdirs() }.appendText("a line of today's log\n")
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setTestContent {
            nav = rememberNavController()
            NavStateHolder.attach(nav)
            NavHost(nav, startDestination = Routes.AppSetting) {
                composable<Routes.AppSetting> { Text("settings page") }
                composable<Routes.Feedback> { FeedbackScreen() }
            }
        }
        runFrames()
        nav.navigate(Routes.Feedback)
        runFrames()

        semanticsNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("按钮没有反应"))
        runFrames()
        clickText(activity, "提交")
        repeat(200) { if (nav.currentDestination?.route?.endsWith("AppSetting") != true) runFrames(32) }

        val mail = server.mails.single()
        assertEquals("feedback@support.example", mail.fields["to"])
        assertTrue(mail.fields["content"]!!.contains("反馈内容：<br/>按钮没有反应"))
        assertTrue(mail.file!!.decodeToString().contains("a line of today's log"))
        // Only a sent feedback leaves the page.
        assertTrue(nav.currentDestination?.route!!.endsWith("Routes.AppSetting"))
        controller.pause().stop().destroy()
        runFrames(50)
        server.stop()
        // The success toast is dropped, so it does not show in a later test's UiViewModelManager.
        @Suppress("UNCHECKED_CAST")
        (UiViewModelManager::class.java.getDeclaredField("toast").apply { isAccessible = true }
            .get(UiViewModelManager) as MutableStateFlow<Any?>).value = null
    }
}
