/*
 * Composable that passes the result of ImageLoader.load for the url, together with the modifier,
 * to ComposePdfViewer.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 根据 url 加载并显示 PDF
 */
@Composable
fun PdfViewer(
    modifier: Modifier = Modifier,
    url: String,
) {
    val pdfSource = ImageLoader.load(url)
    ComposePdfViewer(
        imageSourceFactory = pdfSource,
        modifier = modifier,
    )
}
