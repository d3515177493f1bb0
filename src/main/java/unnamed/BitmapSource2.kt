/*
 * Models image sources that suspend while decoding into a nullable ImageBitmap sized for a
 * requested width and height.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap

/**
 * 可解码为 [ImageBitmap] 的源接口
 */
sealed interface BitmapSource2 {
    suspend fun decode(width: Int, height: Int): ImageBitmap?

    @JvmInline value class Bytes(val bytes: ByteArray) : BitmapSource2 {
        override suspend fun decode(width: Int, height: Int): ImageBitmap? {
            // Passes the raw bytes straight to BitmapDecoder with the target size.
            return BitmapDecoder.decodeScaled(ImageBitmap.Companion, bytes, width, height)
        }
    }
}
