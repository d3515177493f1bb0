/*
 * Decodes image bytes into an ImageBitmap and rescales without filtering only when width or height
 * differs from the request. Aspect ratio is not kept, so a 200x100 image asked for as 100x100
 * comes out squashed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * @Desc: 解码图片字节，尺寸不符时缩放到指定宽高
 *
 */
internal suspend fun ImageBitmap.Companion.decodeScaled(bytes: ByteArray, width: Int, height: Int): ImageBitmap {
    val originalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    val scaledBitmap = if (originalBitmap.width != width || originalBitmap.height != height) {
        Bitmap.createScaledBitmap(originalBitmap, width, height, false)
    } else {
        originalBitmap
    }
    return scaledBitmap.asImageBitmap()
}
