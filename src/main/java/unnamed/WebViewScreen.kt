/*
 * Shows a full-screen page, stacking a navigation bar with the given title above a WebView. The
 * WebView fills the rest of the height. Its state is chosen from the url: web addresses are loaded
 * directly, and anything else is read as an HTML file from the Compose resource files.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvorix.compose.ui.AppColor
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.ReadType
import com.multiplatform.webview.web.rememberWebViewState
import com.multiplatform.webview.web.rememberWebViewStateWithHTMLFile

/**
 * Webview 页面
 * @param title 页面标题
 * @param url 页面地址
 */
@Composable
fun WebViewScreen(
    title: String,
    url: String,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColor.Neutral.bg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(title = title) {}
        val state = if (url.startsWith("http")) {
            rememberWebViewState(url)
        } else {
            rememberWebViewStateWithHTMLFile(url, ReadType.COMPOSE_RESOURCE_FILES)
        }
        // weight(1f) inside the Column gives the WebView all the height left below the navigation
        // bar.
        WebView(
            state = state,
            modifier = Modifier.fillMaxSize().weight(1f),
        )
    }
}
