/*
 * Mirrors a PdfViewer's page, scale, scroll, layout and editor settings in Compose snapshot state,
 * so composables recompose when any of them changes. bindViewer attaches a ViewerListener, then
 * copies the viewer's current values into the fields. After that, listener callbacks overwrite
 * single fields as they arrive. Setters are internal or private, so outside code reads the fields
 * while this package writes them.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

import com.bhuvaneshw.pdf.PdfViewer

/**
 * highlightEditorColors supplies EditorStyle's first highlight color before any viewer is bound.
 */
class PdfViewerState internal constructor(
    source: String,
    val highlightEditorColors: List<Pair<String, Color>>,
    val creationTime: Long
) {

    var source by mutableStateOf(source)
        internal set

    /**
     * Null until bindViewer and again after reset; bindViewer compares against it to skip
     * rebinding the same viewer.
     */
    var viewer by mutableStateOf<PdfViewer?>(null)
        private set

    /**
     * Starts Idle; bindViewer sets it from the viewer's condition, then callbacks replace it.
     */
    var state by mutableStateOf<PdfEvent>(PdfEvent.Idle)
        internal set

    var error by mutableStateOf<WebViewError2?>(null)
        private set

    var pageCount by mutableIntStateOf(0)
        internal set

    var currentPage by mutableIntStateOf(0)
        internal set

    var currentPageScale by mutableFloatStateOf(0f)
        internal set

    var properties by mutableStateOf<PdfDocumentProperties?>(null)
        internal set

    var busy by mutableStateOf(false)
        internal set

    /**
     * Replaced whole by B; bindViewer resets it to defaults instead of reading the viewer.
     */
    var visiblePages by mutableStateOf(ScrollState3())
        internal set

    /**
     * Stays Sized until a scroll callback; f, q and m swap in the Fixed, Scaled or WithFlag
     * variants.
     */
    var scrollState by mutableStateOf<ScrollState2>(ScrollState2.Sized())
        internal set

    var scrollMode by mutableStateOf(PdfViewer.e.SINGLE_PAGE)
        internal set

    var spreadMode by mutableStateOf(PdfViewer.f.NONE)
        internal set

    var rotation by mutableStateOf(PdfViewer.d.R_0)
        internal set

    var scaleRange by mutableStateOf(ScaleLimit())
        internal set

    /**
     * Kept apart from scaleRange: c fills this one and x fills scaleRange, and bindViewer reads
     * them from the actual* and plain scale getters respectively.
     */
    var actualScaleRange by mutableStateOf(ActualScaleRange())
        internal set

    var snapPage by mutableStateOf(false)
        internal set

    var singlePageArrangement by mutableStateOf(false)
        internal set

    var pageAlignMode by mutableStateOf<PdfViewer.c>(PdfViewer.c.DEFAULT)
        internal set

    var scrollSpeedLimit by mutableStateOf<PdfViewer.g>(PdfViewer.g.a)
        internal set

    /**
     * Created once; bindViewer and v change its fields in place rather than replacing it.
     */
    val editorStyle = EditorStyle()

    /**
     * Inner so each callback writes straight into the enclosing state; this@PdfViewerState
     * qualifies fields whose names clash with parameters.
     */
    private inner class ViewerListener : com.bhuvaneshw.pdf.c {

        override fun y(errorMessage: String) {
            state = PdfEvent.PdfError2Event(errorMessage)
        }

        override fun r(error: WebViewError2) {
            this@PdfViewerState.error = error
        }

        override fun k() {
            state = PdfEvent.DonePdfEvent(0f)
        }

        // Also moves to page 1, so with 20 pages pageCount becomes 20 and currentPage 1.
        override fun n(totalPages: Int) {
            state = PdfEvent.PdfErrorEvent(totalPages)
            pageCount = totalPages
            currentPage = 1
        }

        override fun z(progress: Float) {
            state = PdfEvent.DonePdfEvent(progress)
        }

        override fun e(page: Int) {
            currentPage = page
        }

        override fun b(scale: Float) {
            currentPageScale = scale
        }

        override fun f(scrollX: Int, scrollY: Int) {
            scrollState = ScrollState2.Fixed(scrollX, scrollY)
        }

        override fun q() {
            scrollState = ScrollState2.Scaled()
        }

        override fun d(properties: PdfDocumentProperties) {
            this@PdfViewerState.properties = properties
        }

        override fun h(isBusy: Boolean) {
            busy = isBusy
        }

        override fun o(rotation: PdfViewer.d) {
            this@PdfViewerState.rotation = rotation
        }

        override fun c(minScale: Float, maxScale: Float, defaultScale: Float) {
            actualScaleRange = ActualScaleRange(minScale, maxScale, defaultScale)
        }

        override fun x(minScale: Float, maxScale: Float, defaultScale: Float) {
            scaleRange = ScaleLimit(minScale, maxScale, defaultScale)
        }

        override fun u(snapPage: Boolean) {
            this@PdfViewerState.snapPage = snapPage
        }

        override fun t(scrollMode: PdfViewer.e) {
            this@PdfViewerState.scrollMode = scrollMode
        }

        override fun a(spreadMode: PdfViewer.f) {
            this@PdfViewerState.spreadMode = spreadMode
        }

        override fun B(i1: Int, i2: Int, i3: Boolean) {
            visiblePages = ScrollState3(i1, i2, i3)
        }

        // Only the second flag is stored.
        override fun C(b: Boolean, single: Boolean) {
            singlePageArrangement = single
        }

        // Stores appliedMode; requestedMode is dropped, as is requestedLimit in i.
        override fun p(requestedMode: PdfViewer.c, appliedMode: PdfViewer.c) {
            pageAlignMode = appliedMode
        }

        override fun i(requestedLimit: PdfViewer.g, appliedLimit: PdfViewer.g) {
            scrollSpeedLimit = appliedLimit
        }

        // Keeps the offsets from the current scrollState, so the result depends on what f last
        // set; after Sized or Scaled it takes their scrollX and scrollY.
        override fun m(canGoBack: Boolean) {
            scrollState = ScrollState2.WithFlag(canGoBack, scrollState.scrollX, scrollState.scrollY)
        }

        override fun v(color: Int) {
            editorStyle.highlightColor = Color(color)
        }
    }

    /**
     * Returns early for the same viewer, so the listener is attached once per viewer until reset
     * clears viewer.
     */
    fun bindViewer(viewer: PdfViewer) {
        if (this.viewer == viewer) {
            return
        }
        this.viewer = viewer
        viewer.n(ViewerListener())
        viewer.O { this@PdfViewerState.state = PdfEvent.DonePdfEvent(0f) }
        // When H() is true, the state follows the page count: 0 pages gives DonePdfEvent(0f), and
        // 12 pages gives PdfErrorEvent(12). Otherwise the state is Idle.
        if (viewer.H()) {
            if (viewer.pagesCount == 0) {
                state = PdfEvent.DonePdfEvent(0f)
            } else {
                state = PdfEvent.PdfErrorEvent(viewer.pagesCount)
            }
        } else {
            state = PdfEvent.Idle
        }
        // Copies current values so the state is right even before any callback fires; busy,
        // visiblePages and scrollState are reset rather than read.
        this@PdfViewerState.pageCount = viewer.pagesCount
        this@PdfViewerState.currentPage = viewer.currentPage
        this@PdfViewerState.currentPageScale = viewer.currentPageScale
        this@PdfViewerState.properties = viewer.properties
        this@PdfViewerState.busy = false
        this@PdfViewerState.visiblePages = ScrollState3()
        this@PdfViewerState.scrollState = ScrollState2.Sized()
        this@PdfViewerState.scrollMode = viewer.pageScrollMode
        this@PdfViewerState.spreadMode = viewer.pageSpreadMode
        this@PdfViewerState.rotation = viewer.pageRotation
        this@PdfViewerState.scaleRange =
            ScaleLimit(
                viewer.minPageScale,
                viewer.maxPageScale,
                viewer.defaultPageScale
            )
        this@PdfViewerState.actualScaleRange =
            ActualScaleRange(
                viewer.actualMinPageScale,
                viewer.actualMaxPageScale,
                viewer.actualDefaultPageScale
            )
        this@PdfViewerState.snapPage = viewer.snapPage
        this@PdfViewerState.singlePageArrangement = viewer.singlePageArrangement
        this@PdfViewerState.pageAlignMode = viewer.pageAlignMode
        this@PdfViewerState.scrollSpeedLimit = viewer.scrollSpeedLimit
        // Editor colors come back as packed ints and are wrapped with Color(Int), which treats
        // them as ARGB.
        this@PdfViewerState.editorStyle.highlightColor = Color(viewer.editor.c())
        this@PdfViewerState.editorStyle.highlightThickness = viewer.editor.d()
        this@PdfViewerState.editorStyle.highlightEnabled = viewer.editor.h()
        this@PdfViewerState.editorStyle.borderColor = Color(viewer.editor.a())
        this@PdfViewerState.editorStyle.borderOpacity = viewer.editor.b()
        this@PdfViewerState.editorStyle.borderWidth = viewer.editor.g()
        this@PdfViewerState.editorStyle.fillColor = Color(viewer.editor.e())
        this@PdfViewerState.editorStyle.fillOpacity = viewer.editor.f()
    }

    /**
     * Other fields keep their last values until the next bindViewer overwrites them.
     */
    internal fun reset() {
        viewer = null
    }

    /**
     * Inner so highlightColor can default to the first highlightEditorColors entry, falling back
     * to the first EditorPalette default when that list is empty.
     */
    inner class EditorStyle {
        var highlightColor by mutableStateOf(highlightEditorColors.firstOrNull()?.second ?: EditorPalette.defaultColors.first().second)
            internal set

        var highlightThickness by mutableIntStateOf(12)
            internal set

        var highlightEnabled by mutableStateOf(true)
            internal set

        var borderColor by mutableStateOf(Color.Black)
            internal set

        var borderOpacity by mutableIntStateOf(10)
            internal set

        var borderWidth by mutableIntStateOf(1)
            internal set

        var fillColor by mutableStateOf(Color.Black)
            internal set

        var fillOpacity by mutableIntStateOf(100)
            internal set
    }
}
