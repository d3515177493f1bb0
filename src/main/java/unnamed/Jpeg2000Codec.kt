package unnamed

import android.graphics.Bitmap
import com.dradebex.util.imageio.ImageCompress
import java.io.File
import java.io.FileOutputStream

/**
 * Decodes JPEG 2000 data (as made by [ImageCompressor]) into a JPEG file for display, with the
 * native ImageCompress codec.
 */
object Jpeg2000Codec {
    /**
     * Reads the JPEG 2000 file at [inputPath] and writes the picture as JPEG to [outputPath].
     */
    fun decode(inputPath: String, outputPath: String) {
        val bitmap = fromPpm(ImageCompress.decode(File(inputPath).readBytes()))
        File(outputPath).parentFile?.mkdirs()
        FileOutputStream(outputPath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Binary PPM (P6, maxval 255), as the native decoder writes it, to a bitmap.
     */
    private fun fromPpm(ppm: ByteArray): Bitmap {
        var pos = 2
        val header = IntArray(3)
        for (n in header.indices) {
            while (pos < ppm.size && ppm[pos].toInt().toChar().isWhitespace()) pos++
            val start = pos
            while (pos < ppm.size && ppm[pos].toInt().toChar().isDigit()) pos++
            header[n] = String(ppm, start, pos - start).toIntOrNull()
                ?: throw IllegalArgumentException("not a PPM picture")
        }
        pos++
        val (width, height) = header
        if (ppm[0] != 'P'.code.toByte() || ppm[1] != '6'.code.toByte() || ppm.size - pos < width * height * 3) {
            throw IllegalArgumentException("not a PPM picture")
        }
        val pixels = IntArray(width * height) {
            val o = pos + it * 3
            (0xff shl 24) or ((ppm[o].toInt() and 0xff) shl 16) or
                ((ppm[o + 1].toInt() and 0xff) shl 8) or (ppm[o + 2].toInt() and 0xff)
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
