/*
 * Adapts a Drawable as a BitmapSource, taking its size from the drawable and drawing it straight
 * onto a canvas.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable

internal data class DrawableImage(
    val drawable: Drawable,
    override val shareable: Boolean,
) : BitmapSource {
    override val height: Int get() = ConfigurationUtils.drawableHeight(drawable)
    /**
     * Computed as width × 4 × height in Long arithmetic and clamped at 0; e.g. 10 × 20 gives 800,
     * and a negative product becomes 0.
     */
    override val size: Long get() = (width * 4L * height).coerceAtLeast(0)
    override val width: Int get() = ConfigurationUtils.drawableWidth(drawable)

    override fun draw(canvas: Canvas) = drawable.draw(canvas)
}
