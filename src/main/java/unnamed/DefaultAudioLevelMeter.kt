package unnamed

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack

/** 语音播放：整段 16 位单声道 PCM 写入 AudioTrack 后播放，reset 时停止并释放。 */
class DefaultAudioLevelMeter : AudioLevelMeter() {
    private var track: AudioTrack? = null

    override fun processChunk(data: ByteArray, sampleRate: Int) {
        reset()
        track = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(sampleRate)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build()
            )
            .setTransferMode(AudioTrack.MODE_STATIC)
            .setBufferSizeInBytes(data.size)
            .build()
            .apply {
                write(data, 0, data.size)
                play()
            }
    }

    override fun reset() {
        track?.run {
            runCatching { stop() }
            release()
        }
        track = null
    }
}
