/*
 * Page scale bounds run from 0.1 to 10 by default, and the default scale comes from PdfViewer.
 */
package unnamed

import com.bhuvaneshw.pdf.PdfViewer

data class ScaleLimit(val minPageScale: Float = 0.1F, val maxPageScale: Float = 10F, val defaultPageScale: Float = PdfViewer.i.AUTOMATIC.c())
