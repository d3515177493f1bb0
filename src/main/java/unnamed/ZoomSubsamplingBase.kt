/*
 * Abstract base holding a logger, zoom state and subsampling state, whose tile check is passed on
 * to the subsampling state.
 */
package unnamed

import com.github.drarilio.zoomimage.compose.subsampling.SubsamplingState
import com.github.drarilio.zoomimage.compose.zoom.ZoomableState

abstract class ZoomSubsamplingBase(
    val logger: Logger,
    val zoomable: ZoomableState,
    val subsampling: SubsamplingState
) {

    fun canSubsample(tileInfo: TileInfo): Boolean = subsampling.l(tileInfo)

}
