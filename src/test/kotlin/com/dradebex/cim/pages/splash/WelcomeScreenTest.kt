package com.dradebex.cim.pages.splash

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
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppResources
import unnamed.NavStateHolder
import unnamed.clickText
import unnamed.textConnectDevice

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeScreenTest {

    @Test
    fun connectLeadsToConnectDeviceAlone() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setTestContent {
            nav = rememberNavController()
            NavStateHolder.attach(nav)
            NavHost(nav, startDestination = Routes.Welcome) {
                composable<Routes.Welcome> { WelcomeScreen() }
                composable<Routes.ConnectDevice> { Text("connect page") }
            }
        }
        runFrames()

        clickText(activity, runBlocking { getString(AppResources.StringRes.textConnectDevice) })
        runFrames()

        assertTrue(nav.currentDestination?.route!!.endsWith("Routes.ConnectDevice"))
        assertEquals(listOf("ConnectDevice"), nav.currentBackStack.value.mapNotNull { it.destination.route }.filterNot { it == nav.graph.route }.map { it.substringAfterLast(".") })
        // Disposing the composition stops its effects, so none resumes into the next test.
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
