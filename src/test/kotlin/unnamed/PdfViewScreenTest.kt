package unnamed

import androidx.activity.ComponentActivity
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import java.io.File
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.net.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class PdfViewScreenTest {

    /** Robolectric has no PdfRenderer, so the pages are not drawn here; the fetch is checked. */
    @Test
    fun instructionsFetchedFromTheServer() {
        val server = ServerStandIn(File("stubs/net/data")).start()
        System.setProperty("cim.http", server.address)
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTestContent {
            PdfViewScreen("说明书", "http://127.0.0.1:8080/files/cim-device-user-guide-instructions.pdf")
        }
        val served = File("stubs/net/data/files/cim-device-user-guide-instructions.pdf").readBytes()
        val cached = File(activity.cacheDir, "pdf-view.pdf")
        fun fetched() = cached.exists() && served.contentEquals(cached.readBytes())
        repeat(200) { if (!fetched()) runFrames(32) }

        assertTrue(semanticsTexts(activity).contains("说明书"))
        assertTrue(fetched())
        controller.pause().stop().destroy()
        runFrames(50)
        server.stop()
    }
}
