/*
 * A full-screen Compose page that shows a navigation bar with the title above a PDF viewer for the
 * given url, on the app's neutral background colour.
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

/**
 * PDF預覽畫面
 *
 * @param title 標題
 * @param url 文件路徑
 */
@Composable
fun PdfViewScreen(title: String, url: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(AppColor.Neutral.bg)
    ) {
        NavigationBar(title, content = {})
        // weight(1f) gives the viewer all the height the Column has left below the navigation bar.
        PdfViewer(modifier = Modifier.fillMaxSize().weight(1f), url = url)
    }
}
