/*
 * Android versions of the shared image-decoding functions. Raster bytes are decoded through
 * BitmapFactory, and both SVG entry points throw IllegalStateException.
 */
package unnamed

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density

actual fun ByteArray.decodeImageBitmap(
    inDensity: Int,
    inTargetDensity: Int
): ImageBitmap {
    val options = BitmapFactory.Options()
    // Density scaling is set only when shrinking. For example, 480 to 160 decodes at one third the
    // size, while 160 to 480 leaves the image at its native size.
    if (inDensity > inTargetDensity){
        options.inDensity = inDensity
        options.inTargetDensity = inTargetDensity
    }
    return BitmapFactory.decodeByteArray(
            this, 0, this.size, options
        ).asImageBitmap()
}

actual fun ByteArray.decodeSvg(): SvgDocument {
    throw IllegalStateException("Android platform doesn't support SVG format.")
}
actual fun SvgDocument.createSvgPainter(
    density: Density
): Painter {
    throw IllegalStateException("Android platform doesn't support SVG format.")
}
