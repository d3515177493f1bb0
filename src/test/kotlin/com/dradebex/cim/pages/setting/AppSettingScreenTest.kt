package com.dradebex.cim.pages.setting

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.dradebex.cim.utils.Routes
import com.renvorix.app.managers.appVersionCode
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.net.ServerStandIn
import unnamed.AppUpdateDialogBuilder
import unnamed.DefaultFlagHolder
import unnamed.NavStateHolder
import unnamed.clickText

@RunWith(RobolectricTestRunner::class)
class AppSettingScreenTest {

    private val dataDir = File("target/setting-data")
    private lateinit var server: ServerStandIn
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)
    private lateinit var nav: NavHostController

    /** UiViewModelManager's open dialogs (id to builder); it has no getter. */
    @Suppress("UNCHECKED_CAST")
    private fun dialogs() = UiViewModelManager::class.java.getDeclaredField("dialogs")
        .apply { isAccessible = true }.get(UiViewModelManager) as MutableStateFlow<List<Pair<String, Any>>>

    @Before
    fun showSettings() {
        // The stand-in offers a newer app than this one.
        File(dataDir, "api/app/version").mkdirs()
        File(dataDir, "api/app/version/android.json").writeText(
            """{"versionCode": ${appVersionCode + 1}, "versionName": "9.9", "url": "https://version-api.example/files/app.apk", "description": "d"}"""
        )
        server = ServerStandIn(dataDir).start()
        System.setProperty("cim.http", server.address)
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val activity = controller.setup().get()
        activity.setTestContent {
            nav = rememberNavController()
            NavStateHolder.attach(nav)
            NavHost(nav, startDestination = Routes.AppSetting) {
                composable<Routes.AppSetting> { AppSettingScreenPreview() }
                composable<Routes.Feedback> { Text("feedback page") }
                composable<Routes.WebView> { Text(it.toRoute<Routes.WebView>().url) }
            }
        }
        runFrames()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        runFrames(50)
        server.stop()
        dataDir.deleteRecursively()
        dialogs().value = emptyList()
        DefaultFlagHolder.flag.value = false
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (!done()) runFrames(32) }
        assertTrue(done())
    }

    @Test
    fun updateRowAsksTheServerAndOffersTheNewerApp() {
        val texts = semanticsTexts(controller.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("设置", "检查更新", "意见反馈", "用户协议", "隐私政策")))
        DefaultFlagHolder.flag.value = false

        clickText(controller.get(), "检查更新")

        waitFor { DefaultFlagHolder.flag.value && dialogs().value.any { it.second is AppUpdateDialogBuilder } }
    }

    @Test
    fun feedbackAndAgreementRowsLeadToTheirPages() {
        clickText(controller.get(), "意见反馈")
        waitFor { nav.currentDestination?.route?.endsWith("Routes.Feedback") == true }
        nav.popBackStack()
        runFrames()

        clickText(controller.get(), "用户协议")
        waitFor { semanticsTexts(controller.get()).any { it.startsWith("http://127.0.0.1:8080/docs/cim-user-agreement.html?t=") } }
    }
}
