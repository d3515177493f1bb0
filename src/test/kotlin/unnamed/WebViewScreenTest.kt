package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {

    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    @Test
    fun pageTitleOnTopAndTheAddressLoaded() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        System.setProperty("cim.http", "127.0.0.1:18080")
        activity.setTestContent { WebViewScreen("用户协议", "http://127.0.0.1:8080/docs/cim-user-agreement.html?t=1") }
        runFrames()

        assertTrue(semanticsTexts(activity).contains("用户协议"))
        val webView = activity.window.decorView.webViews().single()
        // The code's server address goes to the one set in cim.http.
        assertEquals("http://127.0.0.1:18080/docs/cim-user-agreement.html?t=1", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
