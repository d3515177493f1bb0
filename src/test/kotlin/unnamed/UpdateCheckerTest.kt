package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import com.dradebex.cim.R
import com.renvorix.app.managers.appVersionCode
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.texts
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.net.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {

    private val dataDir = File("target/update-check-data")
    private var server: ServerStandIn? = null

    /** Serves the app version [versionCode] at the stand-in's app version path. */
    private fun serveVersion(versionCode: Long) {
        File(dataDir, "api/app/version").mkdirs()
        File(dataDir, "api/app/version/android.json").writeText(
            """{"versionCode": $versionCode, "versionName": "9.9", "url": "https://version-api.example/files/app.apk", "description": "d"}"""
        )
        server = ServerStandIn(dataDir).start()
        System.setProperty("cim.http", server!!.address)
    }

    @Before
    fun startResourcesProvider() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @After
    fun stop() {
        server?.stop()
        dataDir.deleteRecursively()
    }

    @Test
    fun newerVersionSetsTheFlagAndShowsTheDialog() = runBlocking {
        serveVersion(appVersionCode + 1)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { UiViewModelManager.Init() }
        val check = launch(Dispatchers.IO) { UpdateChecker.checkUpdate() }
        val end = System.currentTimeMillis() + 15_000
        while (!DefaultFlagHolder.flag.value && System.currentTimeMillis() < end) runFrames(100)
        assertTrue(DefaultFlagHolder.flag.value)
        runFrames(500)
        assertTrue(activity.getString(R.string.app_update_found, "9.9") in semanticsTexts(activity))

        // "Later" closes the dialog and ends the check.
        val cancel = activity.getString(R.string.app_update_cancel)
        var node = semanticsNodes(activity).first { it.texts() == listOf(cancel) }
        while (SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        runFrames(500)
        withTimeout(5_000) { check.join() }
        assertTrue(semanticsTexts(activity).isEmpty())
    }

    @Test
    fun sameVersionLeavesTheFlagUnset() = runBlocking {
        serveVersion(appVersionCode)
        // The stand-in answers (so "not set" below is not a failed fetch).
        assertEquals(appVersionCode.toInt(), FileDownloader.retryFetchBytes("http://127.0.0.1:8080/api/app/version/android")?.versionCode)
        DefaultFlagHolder.flag.value = true
        withTimeout(15_000) { UpdateChecker.checkUpdate() }
        assertFalse(DefaultFlagHolder.flag.value)
    }
}
