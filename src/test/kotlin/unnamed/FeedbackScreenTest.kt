package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDestination.Companion.hasRoute
import com.dradebex.cim.ScreenTree
import com.dradebex.cim.currentDestination
import com.dradebex.cim.utils.Routes
import java.io.File
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.net.ServerStandIn

/** In the started app: feedback with logs mails the text and the log file the app wrote, then leaves. */
@RunWith(RobolectricTestRunner::class)
class FeedbackScreenTest {

    @Test
    fun submitMailsTheTextWithTheAppsLogsAndLeaves() {
        val activity = ScreenTree.start()
        ScreenTree.settle(3_000)
        clickText(activity, runBlocking { getString(Res.string.userAgreementAgree) })
        ScreenTree.settle(1_000)
        // The relay stand-in comes up once the start's update check is past.
        val server = ServerStandIn(File("target/feedback-data").apply { deleteRecursively(); mkdirs() }).start()
        System.setProperty("cim.http", server.address)
        try {
            NavStateHolder.getNavController().navigate(Routes.AppSetting)
            ScreenTree.settle(500)
            clickText(activity, "意见反馈")
            ScreenTree.settle(500)
            ScreenTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("按钮没有反应"))
            ScreenTree.settle(300)
            clickText(activity, "提交")
            repeat(100) { if (!currentDestination().hasRoute<Routes.AppSetting>()) ScreenTree.settle(100) }

            val mail = server.mails.single()
            assertEquals("feedback@support.example", mail.fields["to"])
            assertTrue(mail.fields["content"]!!.contains("反馈内容：<br/>按钮没有反应"))
            assertTrue(mail.file!!.isNotEmpty())
            // Only a sent feedback leaves the page.
            assertTrue(currentDestination().hasRoute<Routes.AppSetting>())
        } finally {
            ScreenTree.finish()
            server.stop()
        }
    }
}
