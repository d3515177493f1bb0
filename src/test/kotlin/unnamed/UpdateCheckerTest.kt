package unnamed

import com.renvorix.app.managers.appVersionCode
import com.renvorix.compose.model.UiViewModelManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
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

    /** UiViewModelManager's open dialogs (id to builder); read here, it has no getter. */
    @Suppress("UNCHECKED_CAST")
    private fun dialogs() = UiViewModelManager::class.java.getDeclaredField("dialogs")
        .apply { isAccessible = true }.get(UiViewModelManager) as MutableStateFlow<List<Pair<String, Any>>>

    @Before
    fun startResourcesProvider() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @After
    fun stop() {
        server?.stop()
        dataDir.deleteRecursively()
        // No dialog is left open for the tests that run after this one.
        dialogs().value = emptyList()
    }

    @Test
    fun newerVersionSetsTheFlagAndOpensTheDialog() = runBlocking {
        serveVersion(appVersionCode + 1)
        // The check then waits on the update dialog, so it runs apart and is cancelled.
        val check = launch(Dispatchers.IO) { UpdateChecker.checkUpdate() }
        withTimeout(15_000) { DefaultFlagHolder.flag.first { it } }
        withTimeout(5_000) { dialogs().first { list -> list.any { it.second is AppUpdateDialogBuilder } } }
        check.cancel()
    }

    @Test
    fun sameVersionLeavesTheFlagUnset() = runBlocking {
        serveVersion(appVersionCode)
        // The stand-in answers (so "not set" below is not a failed fetch).
        assertEquals(appVersionCode.toInt(), FileDownloader.fetchVersionInfo("http://127.0.0.1:8080/api/app/version/android")?.versionCode)
        DefaultFlagHolder.flag.value = true
        withTimeout(15_000) { UpdateChecker.checkUpdate() }
        assertFalse(DefaultFlagHolder.flag.value)
    }
}
