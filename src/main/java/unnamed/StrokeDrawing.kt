/*
 * Sets up a Paint for stroking. It first applies the fill brush through PaintBrushHelper, then
 * sets the stroke width from the animated value at the given player state.
 */
package unnamed

import androidx.compose.ui.graphics.Paint

class StrokeDrawing {
    companion object {
        fun applyStroke(
            objectToFill: DrawTarget?,
            paint: Paint,
            state: AnimationPlayerState,
            f: Float,
            parentMatrix: FloatArray,
            opacity: Opacity?,
            strokeWidth: Opacity,
            size: () -> Any?,
            gradientCache: GradientCache,
        ) {
            PaintBrushHelper.applyBrushToPaint(objectToFill, paint, state, f, parentMatrix, opacity, size, gradientCache)
            // The value is cast to Number, so a non-numeric result throws ClassCastException.
            paint.strokeWidth = (strokeWidth.o(state) as Number).toFloat()
            paint.strokeWidth = paint.strokeWidth
        }
    }
}
