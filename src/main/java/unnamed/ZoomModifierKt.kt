package unnamed

import androidx.compose.ui.Modifier
import com.github.drarilio.zoomimage.compose.zoom.MouseZoomElement
import com.github.drarilio.zoomimage.compose.zoom.ZoomableState

/**
 * Modifier that enables mouse zooming on [zoomable], unless flag 0x10 is set in its `m()` value.
 *
 * @param zoomable The [ZoomableState] to drive.
 */
fun Modifier.mouseZoom(zoomable: ZoomableState): Modifier {
    // When the bit is set, the receiver is returned unchanged and no mouse zoom element is
    // attached.
    return if ((zoomable.m() and 0x10) == 0) this.then(MouseZoomElement(zoomable)) else this
}
