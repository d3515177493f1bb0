package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dradebex.util.imageio.ImageCompress
import java.io.ByteArrayOutputStream

/**
 * Compresses a picture file (JPEG, PNG, ...) to JPEG 2000 data of at most a given size, with the
 * native ImageCompress codec.
 */
object ImageCompressor {
    /**
     * Tries of the native encoder before giving up on the size budget.
     */
    private const val MAX_TRIES = 8

    /**
     * Scales [data] down to fit [resolution] and encodes it, raising the compression ratio until
     * the result is at most [maxBytes] bytes.
     */
    fun compress(data: ByteArray, maxBytes: Long, resolution: ImageResolution): ByteArray {
        val decoded = BitmapFactory.decodeByteArray(data, 0, data.size)
            ?: throw IllegalArgumentException("not a picture")
        val bitmap = scaleToFit(decoded, resolution)
        val ppm = toPpm(bitmap)
        // The ratio is counted against the raw pixels, 3 bytes each.
        var rate = maxOf(1L, (bitmap.width.toLong() * bitmap.height * 3 + maxBytes - 1) / maxBytes)
        repeat(MAX_TRIES) {
            val encoded = ImageCompress.encode(ppm, rate.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
            if (encoded.size <= maxBytes) return encoded
            // Headers count against the budget too: raise the ratio by the overshoot.
            rate = rate * encoded.size / maxBytes + 1
        }
        throw IllegalStateException("picture does not fit in $maxBytes bytes")
    }

    private fun scaleToFit(bitmap: Bitmap, resolution: ImageResolution): Bitmap {
        val long = maxOf(bitmap.width, bitmap.height)
        val short = minOf(bitmap.width, bitmap.height)
        val scale = minOf(1f, resolution.width.toFloat() / long, resolution.height.toFloat() / short)
        if (scale >= 1f) return bitmap
        val width = maxOf(1, Math.round(bitmap.width * scale))
        val height = maxOf(1, Math.round(bitmap.height * scale))
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * Binary PPM (P6): the form the native encoder reads.
     */
    private fun toPpm(bitmap: Bitmap): ByteArray {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val out = ByteArrayOutputStream(pixels.size * 3 + 20)
        out.write("P6\n$width $height\n255\n".toByteArray())
        val rgb = ByteArray(pixels.size * 3)
        for (i in pixels.indices) {
            rgb[i * 3] = (pixels[i] shr 16).toByte()
            rgb[i * 3 + 1] = (pixels[i] shr 8).toByte()
            rgb[i * 3 + 2] = pixels[i].toByte()
        }
        out.write(rgb)
        return out.toByteArray()
    }
}
