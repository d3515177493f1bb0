/*
 * Keeps one SubsamplingState per pair of ZoomableState and lifecycle across recompositions, and
 * builds a new one only when either of them changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.github.drarilio.zoomimage.compose.subsampling.SubsamplingState
import com.github.drarilio.zoomimage.compose.zoom.ZoomableState

/**
 * Creates a [SubsamplingState] that remembers the provided [zoomableState] and [Lifecycle]
 */
@Composable
fun rememberSubsamplingState(zoomableState: ZoomableState): SubsamplingState {
    // Read from LocalLifecycleOwner during composition, so a different owner produces a new state.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    return remember(zoomableState, lifecycle) {
        SubsamplingState(zoomableState, lifecycle)
    }
}
