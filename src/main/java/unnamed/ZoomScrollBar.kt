/*
 * Chains a ZoomScrollBarElement, built from the zoomable state and the scroll-bar spec, onto this
 * modifier after its existing elements.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.github.drarilio.zoomimage.compose.zoom.ZoomScrollBarElement
import com.github.drarilio.zoomimage.compose.zoom.ZoomableState

public fun Modifier.zoomScrollBar(
    zoomable: ZoomableState,
    scrollBarSpec: ScrollBarSpec
): Modifier = then(ZoomScrollBarElement(zoomable, scrollBarSpec))
