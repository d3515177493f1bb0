package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dradebex.cim.utils.Routes
import com.renvorix.compose.runFrames
import com.renvorix.compose.setTestContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActiveFinishScreenTest {

    @Test
    fun activationSwitchesToActiveFinishAndOkLeadsHome() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setTestContent {
            nav = rememberNavController()
            NavStateHolder.attach(nav)
            NavHost(nav, startDestination = Routes.DeviceSetContact(true)) {
                composable<Routes.DeviceSetContact> { Text("contacts page") }
                composable<Routes.ActiveFinish> { ActiveFinishScreen() }
                composable<Routes.Home> { Text("home page") }
            }
        }
        runFrames()
        // The contacts step ends the activation with ActiveFinish.switch().
        val job = CoroutineScope(Dispatchers.Default).launch { Routes.ActiveFinish.switch() }
        repeat(100) { if (!job.isCompleted) { Thread.sleep(10); runFrames(16) } }
        runFrames()
        assertTrue(nav.currentDestination?.route!!.endsWith("Routes.ActiveFinish"))

        clickText(activity, runBlocking { getString(Res.string.text_sure) })
        runFrames()
        assertTrue(nav.currentDestination?.route!!.endsWith("Routes.Home"))
        // Disposing the composition stops its effects, so none resumes into the next test.
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
