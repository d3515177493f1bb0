/*
 * Sets a Compose Paint's shader or color, alpha, color filter and blend mode from an optional
 * PaintSpec and the current DrawState. Each spec entry is resolved against the paint's present
 * value, so a null spec or entry leaves that property unchanged. Alpha is the exception and is
 * always reset from the alpha argument.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint

object PaintBrushHelper {
    fun applyBrushToPaint(
        spec: PaintSpec?,
        paint: Paint,
        state: DrawState,
        alpha: Float,
        parentMatrix: FloatArray,
        alphaSource: AlphaSource?,
        size: () -> Size,
        gradientCache: GradientCache,
    ) {
        val drawer = spec?.drawer
        // With a drawer the paint gets a shader and the size lambda is evaluated; without one,
        // only the color is resolved.
        if (drawer != null) {
            val result = drawer.invoke(state, size())
            ResultLogger.log(result)
            paint.shader = fallbackShader(result, parentMatrix, gradientCache)
        } else {
            val color = spec?.outlinePaint
                ?.let { AnimatedValueResolver.resolve(it,state,paint.color)}
                ?:paint.color
            paint.color = color
        }

        // Alpha is built in steps: first the argument, then multiplied by the source fraction (0.8
        // × 0.5 = 0.4), then optionally replaced through backgroundPaint, and clamped to 0..1.
        paint.alpha = alpha
        if (alphaSource != null) {
            val alphaFraction = AlphaResolver.toFraction(alphaSource, state)
            paint.alpha = (paint.alpha * alphaFraction).coerceIn(0f, 1f)
        }

        paint.alpha = (spec?.backgroundPaint
            ?.let { AnimatedValueResolver.resolve(it, state, paint.alpha) }
            ?: paint.alpha)
            .coerceIn(0f, 1f)

        paint.colorFilter = spec?.colorFilter
            ?.let { AnimatedValueResolver.resolve(it, state, paint.colorFilter) }
            ?:paint.colorFilter

        paint.blendMode = spec?.textPaint
            ?.let { AnimatedValueResolver.resolve(it, state, paint.blendMode) }
            ?:paint.blendMode
    }
}
