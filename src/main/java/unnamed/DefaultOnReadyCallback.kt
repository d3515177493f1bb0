/*
 * When the PDF is ready, it loads the source first and then runs the optional callback with the
 * viewer as receiver.
 */
package unnamed

import com.bhuvaneshw.pdf.PdfViewer

internal data class DefaultOnReadyCallback(
    private val callback: (PdfViewer.() -> Unit)? = null,
) : PdfReadyCallback {
    override fun onPdfReady(pdfViewer: PdfViewer, loadSource: () -> Unit) {
        loadSource()
        callback?.invoke(pdfViewer)
    }
}
