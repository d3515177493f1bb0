package unnamed

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AudioCodecTest {
    /** A voice-like 48 kHz recording: a wavering 150 Hz tone with harmonics, swelling 3 times a second. */
    private fun recording(samples: Int) = ByteArray(samples * 2).also {
        for (i in 0 until samples) {
            val t = i / 48000.0
            val f = 150 + 20 * sin(2 * PI * 2 * t)
            val v = (4000 * (1.2 + sin(2 * PI * 3 * t)) * (1..5).sumOf { h -> sin(2 * PI * f * h * t) / h }).toInt()
            it[2 * i] = v.toByte()
            it[2 * i + 1] = (v shr 8).toByte()
        }
    }

    private fun meanLevel(pcm: ByteArray) =
        (0 until pcm.size / 2).sumOf { abs((pcm[2 * it].toInt() and 0xff) or (pcm[2 * it + 1].toInt() shl 8)) } / (pcm.size / 2)

    @Test
    fun sevenSecondsCompressAndRestoreTo8kHzSpeech() {
        val restored = AudioCodec.convert(AudioFormat.L10, recording(7 * 48000))
        // 7 s at 8 kHz, 16 bits
        assertEquals(7 * 8000 * 2, restored.size)
        assertTrue("level ${meanLevel(restored)}", meanLevel(restored) > 300)

        val compressed = AudioCodec.compress(AudioFormat.L10, restored)
        // level 10 is 450 bit/s: 7 s in a few hundred bytes, whole 40 ms frames of 3 bytes
        assertEquals(175 * 3, compressed.size)
    }

    @Test
    fun aShortTakeIsRestoredInWhole40msFrames() {
        // 100000 bytes at 48 kHz = 8333 samples at 8 kHz, padded up to 27 frames of 320 samples
        val restored = AudioCodec.convert(AudioFormat.L10, recording(50000))
        assertEquals(27 * 320 * 2, restored.size)
    }
}
