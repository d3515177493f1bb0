package unnamed

import com.dradebex.util.speechio.Denoise
import com.dradebex.util.speechio.SpeechCompress
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Speech for sending: 48 kHz recordings become 8 kHz speech, denoised and compressed by the native
 * Denoise and SpeechCompress codecs. All PCM is mono, 16-bit little-endian.
 */
object AudioCodec {
    private const val RECORD_RATE = 48000
    private const val CODEC_RATE = 8000
    private const val CUTOFF_HZ = 3600.0
    private const val TAPS = 63

    /**
     * Windowed-sinc low-pass filter (Hamming) that keeps the speech band before dropping to
     * [CODEC_RATE].
     */
    private val lowPass = FloatArray(TAPS) {
        val m = it - TAPS / 2
        val fc = CUTOFF_HZ / RECORD_RATE
        val sinc = if (m == 0) 2 * fc else sin(2 * PI * fc * m) / (PI * m)
        (sinc * (0.54 - 0.46 * cos(2 * PI * it / (TAPS - 1)))).toFloat()
    }

    /**
     * A 48 kHz recording as the receiver will hear it at [format]'s level: 8 kHz, denoised,
     * compressed and restored.
     */
    fun convert(format: AudioFormat, pcm: ByteArray): ByteArray {
        val speech = Denoise.encode(downsample(pcm))
        return SpeechCompress.decode(format.level, SpeechCompress.encode(format.level, speech))
    }

    /**
     * 8 kHz speech compressed at [format]'s level: the data that is sent.
     */
    fun compress(format: AudioFormat, pcm: ByteArray): ByteArray =
        SpeechCompress.encode(format.level, pcm)

    private fun downsample(pcm: ByteArray): ByteArray {
        val factor = RECORD_RATE / CODEC_RATE
        val samples = pcm.size / 2
        val out = ByteArray(samples / factor * 2)
        for (j in 0 until samples / factor) {
            var acc = 0f
            for (k in 0 until TAPS) {
                val s = j * factor + k - TAPS / 2
                if (s in 0 until samples) {
                    acc += ((pcm[2 * s].toInt() and 0xff) or (pcm[2 * s + 1].toInt() shl 8)) * lowPass[k]
                }
            }
            val v = acc.roundToInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
            out[2 * j] = v.toByte()
            out[2 * j + 1] = (v shr 8).toByte()
        }
        return out
    }
}
