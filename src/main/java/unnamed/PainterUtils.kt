/*
 * Turns a Coil image into a Compose painter by its concrete kind, and gives access to the Android
 * canvas behind a Compose canvas.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import coil3.BitmapImage
import coil3.DrawableImage
import coil3.Image
import coil3.asDrawable
import coil3.compose.ImagePainter
import com.google.accompanist.drawablepainter.DrawablePainter

/**
 * Create a new [Painter] from the given [Image].
 */
internal fun createPainter(
    source: Image,
    context: Context,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): Painter {
    // Bitmaps are drawn directly with the requested filter quality. The filter quality has no
    // effect on the other two branches.
    return if (source is BitmapImage) {
        BitmapPainter(source.bitmap.asImageBitmap(), filterQuality = filterQuality)
    } else if (source is DrawableImage) {
        // mutate() gives this painter its own drawable state, so changes to alpha or bounds do not
        // reach other drawables loaded from the same resource.
        DrawablePainter(source.asDrawable(context.resources).mutate())
    } else {
        // Any other image type falls back to Coil's generic painter.
        ImagePainter(source)
    }
}


/**
 * Get the native canvas from the [androidx.compose.ui.graphics.Canvas] instance.
 */
internal fun androidx.compose.ui.graphics.Canvas.toNativeCanvas(): Canvas {
    return nativeCanvas
}
