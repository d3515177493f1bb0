package unnamed

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.bhuvaneshw.pdf.PdfViewer

@Composable
fun ComposePdfViewer(
    pdfState: PdfViewerState,
    modifier: Modifier = Modifier,
    background: Color? = null,
    viewerFactory: ((Context) -> PdfViewer)? = null,
    onViewerCreated: ((PdfViewer) -> Unit)? = null,
    readyCallback: PdfReadyCallback = DefaultOnReadyCallback(),
) {
    LaunchedEffect(pdfState.source) {
        pdfState.viewer?.run {
            if(H()) I(pdfState.source)
        }
    }
    AndroidView(
        factory = { context ->
            val viewer = viewerFactory?.invoke(context) ?: PdfViewer(context)
            viewer.takeIf {
                // In edit mode, binding and the onReady registration are skipped, and the state
                // receives PdfErrorEvent(3) instead. Layout params and the background are still
                // applied.
                !viewer.isInEditMode
            }?.also {
                viewer.setHighlightEditorColors(
                    pdfState.editorColors.map { it.first to it.second.toArgb() }
                )

                pdfState.bindViewer(viewer)
                onViewerCreated?.invoke(viewer)
                viewer.onReady {
                    viewer.editor.i(
                        pdfState.creationTime.toArgb()
                    )
                    readyCallback.onPdfReady(this){
                        I(pdfState.source)
                    }
                }
            } ?: pdfState.setState(PdfEvent.PdfErrorEvent(3))
            viewer.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            background?.let {
                viewer.setContainerBackgroundColor(
                    it.toArgb()
                )
            }
            viewer
        },
        modifier = modifier,
        onReset = { pdfViewer -> pdfViewer.r() },
        onRelease = { pdfViewer -> pdfViewer.r(); pdfState.reset() },
        update = { viewer ->
            background?.let {
                viewer.setContainerBackgroundColor(
                    it.toArgb()
                )
            }
        }
    )
}
