/*
 * Plays a PCM buffer back as a timed stream of meter levels. start hands the whole buffer to the
 * subclass's processChunk, then a coroutine on Dispatchers.Default walks the buffer in step with
 * wall-clock time, emitting one level per pass into levels and updating elapsedMillis. The loop
 * ends when the buffer's duration is reached and then calls stop. A new start cancels any earlier
 * job first.
 */
package unnamed

import com.renvorix.datelib.nowTimestamp
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

abstract class AudioLevelMeter {
    private val running = MutableStateFlow(false)
    val elapsedMillis = MutableStateFlow(0L)
    /**
     * Text is produced only when the whole-second count changes, so 1500 and 1999 ms give a single
     * update.
     */
    val elapsedText = elapsedMillis.map { it / 1000 }.distinctUntilChanged().map { formatDuration(it) }
    abstract fun processChunk(data: ByteArray, sampleRate: Int)
    abstract fun reset()
    val levels = MutableSharedFlow<Float>()
    private val scope = CoroutineScope(Dispatchers.Default)
    val isRunning: StateFlow<Boolean>
        get() = running.asStateFlow()
    private var job: Job? = null
    fun start(data: ByteArray, sampleRate: Int) {
        job?.cancel()
        processChunk(data, sampleRate)
        running.value = true
        elapsedMillis.value = 0L

        // Two bytes per sample: at 16000 Hz this is 32 bytes per ms, so a 32000-byte buffer gives
        // totalMillis 1000.
        val bytesPerMillisecond = sampleRate * 2 / 1000
        val totalMillis = data.size / bytesPerMillisecond
        job = scope.launch {
            val startTime = nowTimestamp()
            var elapsed = 0L
            var startOffset = 0
            while (elapsed < totalMillis) {
                var endOffset = startOffset
                // The first pass emits 0. Each later pass reads from the previous end offset up to
                // the byte position for the elapsed time, for example 17 ms × 32 = 544.
                val value = if (elapsed != 0L) {
                    endOffset = ((elapsed.toInt()) * bytesPerMillisecond).coerceAtMost(data.size).let { if (it % 2 == 1) it - 1 else it } //需要满足short类型，则结束位置必须为偶数
                    val chunk = data.copyOfRange(startOffset, endOffset)
                    var sum = 0.0
                    for (i in 0 until chunk.size step 2) {
                        sum += abs(byteArrayOf(chunk[i], chunk[i + 1]).toShort().toDouble())
                    }
                    // The mean absolute sample is scaled so that an average of 32767 maps to 5.
                    val average = sum / (chunk.size / 2)
                    (abs(average) / 32767 * 5).toFloat().coerceAtMost(100f)
                } else {
                    0f
                }

                levels.emit(value)
                startOffset = endOffset
                // Elapsed time comes from the clock, so a slow frame widens the next window
                // instead of falling behind.
                elapsed = nowTimestamp() - startTime
                elapsedMillis.value = elapsed
                delay(16) //模拟60帧
            }

            stop()
        }
    }

    /**
     * reset clears subclass state first, then any job is cancelled and isRunning turns false.
     */
    fun stop() {
        reset()
        job?.cancel()
        job = null
        running.value = false
    }
}
