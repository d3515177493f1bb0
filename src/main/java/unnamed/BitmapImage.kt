/*
 * Adapts an Android Bitmap to coil3's image type, taking size and drawing straight from the
 * wrapped bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import coil3.Image as BitmapSource

/**
 * A wrapper of [Bitmap] that implements [BitmapSource].
 */
internal data class BitmapImage(
    val bitmap: Bitmap,
    override val shareable: Boolean,
) : BitmapSource {
    override val width: Int get() = bitmap.width
    override val height: Int get() = bitmap.height
    /**
     * Uses the allocated byte count, which can exceed width × height × bytes per pixel when the
     * bitmap's memory was reused.
     */
    override val size: Long get() = bitmap.allocationByteCount.toLong()

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }
}
