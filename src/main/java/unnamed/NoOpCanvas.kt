/*
 * Implements every Compose Canvas method as an empty body, so drawing code can run against it
 * without producing pixels. It holds no state: no matrix, clip or save stack. As a single object,
 * it is one shared instance, and calls from any caller have no effect on later calls.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.Vertices
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object NoOpCanvas : Canvas {
    /**
     * Clipping is not recorded, so later draws face no bounds, and none of them render anyway.
     */
    override fun clipPath(path: Path, clipOp: ClipOp) {
        /* no-op */
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {
        /* no-op */
    }

    /**
     * None of the transform calls (concat, rotate, scale, skew, translate) change any matrix, so
     * coordinates passed to later draw calls are never mapped.
     */
    override fun concat(matrix: Matrix) {
        /* no-op */
    }

    /**
     * Z toggling keeps no flag, so enableZ and disableZ may be called in any order or count.
     */
    override fun disableZ() {
        /* no-op */
    }

    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
        /* no-op */
    }

    override fun drawCircle(center: Offset, radius: Float, paint: Paint) {
        /* no-op */
    }

    override fun drawImage(image: ImageBitmap, topLeftOffset: Offset, paint: Paint) {
        /* no-op */
    }

    override fun drawImageRect(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstOffset: IntOffset, dstSize: IntSize, paint: Paint) {
        /* no-op */
    }

    override fun drawLine(p1: Offset, p2: Offset, paint: Paint) {
        /* no-op */
    }

    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        /* no-op */
    }

    override fun drawPath(path: Path, paint: Paint) {
        /* no-op */
    }

    override fun drawPoints(pointMode: PointMode, points: List<Offset>, paint: Paint) {
        /* no-op */
    }

    override fun drawRawPoints(pointMode: PointMode, points: FloatArray, paint: Paint) {
        /* no-op */
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        /* no-op */
    }

    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) {
        /* no-op */
    }

    override fun drawVertices(vertices: Vertices, blendMode: BlendMode, paint: Paint) {
        /* no-op */
    }

    override fun enableZ() {
        /* no-op */
    }

    /**
     * No save stack is kept, so restore after no save, or a save with no restore, has no visible
     * result.
     */
    override fun restore() {
        /* no-op */
    }

    override fun rotate(degrees: Float) {
        /* no-op */
    }

    override fun save() {
        /* no-op */
    }

    /**
     * The layer bounds and paint are discarded, and no layer is created for a later restore to
     * composite.
     */
    override fun saveLayer(bounds: Rect, paint: Paint) {
        /* no-op */
    }

    override fun scale(sx: Float, sy: Float) {
        /* no-op */
    }

    override fun skew(sx: Float, sy: Float) {
        /* no-op */
    }

    override fun translate(dx: Float, dy: Float) {
        /* no-op */
    }
}
