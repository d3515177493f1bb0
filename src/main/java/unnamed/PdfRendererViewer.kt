/*
 * Replacement for the PDF viewer library com.bhuvaneshw.pdf (not served), in the two members
 * PdfViewer (PdfViewerKt2.kt) calls: ImageLoader.load gives the document's source and
 * ComposePdfViewer shows its pages, drawn by android.graphics.pdf.PdfRenderer at the screen's
 * width, in a scrolling column. The library's own glue (PdfViewerKt.kt, PdfViewerState.kt) stays
 * out of the build.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A PDF document at [url], fetched with the app's HTTP client. */
data class PdfSource(val url: String) {

    /** The pages drawn [width] pixels wide; empty when the document cannot be fetched or read. */
    suspend fun renderPages(context: Context, width: Int): List<ImageBitmap> = withContext(Dispatchers.IO) {
        val bytes = FileDownloader.fetchBytes(url) ?: return@withContext emptyList()
        // PdfRenderer reads from a file descriptor, so the bytes go to a cache file first.
        val file = File(context.cacheDir, "pdf-view.pdf").apply { writeBytes(bytes) }
        runCatching {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    (0 until renderer.pageCount).map { index ->
                        renderer.openPage(index).use { page ->
                            val height = width * page.height / page.width
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // Pages draw on a transparent bitmap; white is the paper.
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmap.asImageBitmap()
                        }
                    }
                }
            }
        }.getOrElse { emptyList() }
    }
}

object ImageLoader {
    /** The source of the PDF at [url]; equal urls give equal sources, so a viewer loads once. */
    fun load(url: String): PdfSource = PdfSource(url)
}

/** The pages of [imageSourceFactory], one under the other, as wide as the screen. */
@Composable
fun ComposePdfViewer(
    imageSourceFactory: PdfSource,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val pages by produceState(emptyList<ImageBitmap>(), imageSourceFactory) {
        value = imageSourceFactory.renderPages(context, context.resources.displayMetrics.widthPixels)
    }
    LazyColumn(modifier = modifier) {
        items(pages) { page ->
            Image(
                bitmap = page,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
