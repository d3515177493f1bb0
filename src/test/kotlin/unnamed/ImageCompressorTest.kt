package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageCompressorTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun photoIsCompressedToTheBudgetAndDecodedAt720p() {
        // 1600 x 1200, red growing to the right, green downwards
        val colors = IntArray(1600 * 1200) { Color.rgb(it % 1600 * 255 / 1600, it / 1600 * 255 / 1200, 128) }
        val photo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(colors, 1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()

        val compressed = ImageCompressor.compress(photo, 3072L, ImageResolution.S_720P)
        assertTrue("${compressed.size} bytes", compressed.size <= 3072)

        val jp2 = tmp.newFile("p-compress.jp2").apply { writeBytes(compressed) }
        val jpg = File(tmp.root, "p-decode.jpg")
        Jpeg2000Codec.decode(jp2.path, jpg.path)
        val decoded = BitmapFactory.decodeFile(jpg.path)
        assertEquals(960, decoded.width)
        assertEquals(720, decoded.height)
        val corner = decoded.getPixel(940, 700)
        assertTrue("red ${Color.red(corner)} green ${Color.green(corner)}", Color.red(corner) > 200 && Color.green(corner) > 200)
        val origin = decoded.getPixel(20, 20)
        assertTrue("red ${Color.red(origin)} green ${Color.green(origin)}", Color.red(origin) < 60 && Color.green(origin) < 60)
    }
}
