/*
 * Frames a device's incoming bytes into lines and serializes its outgoing writes. Bytes given to
 * enqueue travel through an unbounded channel to a receive coroutine. That coroutine collects them
 * in a growable buffer and passes each line ending in a lone CR or a CRLF to
 * Clients.queueReceivedBytes under hub and id. writeAndWait queues a ChunkRequest, which the send
 * coroutine hands to handleBytes one at a time, completing its deferred with the result. Both
 * loops run only after start, and stop cancels them and answers any waiting requests with false.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

abstract class DeviceSession(
    private val hub: String,
    val id: String,
) {
    /**
     * Links the outgoing bytes to the deferred that the send loop completes with the handleBytes
     * result, or that stop completes with false.
     */
    class ChunkRequest(
        val data: ByteArray,
        val deferred: CompletableDeferred<Boolean>,
    )

    companion object {
        /**
         * 8 MiB (8,388,608 bytes); when the buffer has reached this size and is full,
         * ensureCapacity discards it instead of growing it.
         */
        private const val maxBufferSize = 1024 * 1024 * 8
        /**
         * Both the starting buffer size and the growth step, so the buffer goes 1024, 2048, 3072
         * and so on.
         */
        private const val defaultBufferSize = 1024
    }

    /** The id the wire list and the protocol hub know this session by. */
    val sessionId: String get() = id

    private val sendChannel =
        Channel<ChunkRequest>(
            capacity = Channel.UNLIMITED,
        )
    private val sendScope = CoroutineScope(DispatcherProvider.dispatcher() + JobFactory.newJob())
    private var started = false

    private val receiveChannel = Channel<ByteArray>(Channel.UNLIMITED)
    private val receiveScope = CoroutineScope(DispatcherProvider.dispatcher() + JobFactory.newJob())

    private var sendSession: Job? = null
    private var receiveSession: Job? = null

    /**
     * Returns at once while started. cancelAndJoin waits until any earlier loops have fully ended
     * before new loops begin consuming the same channels.
     */
    open suspend fun start(): Boolean {
        if (started) {
            return true
        }

        receiveSession?.cancelAndJoin()
        sendSession?.cancelAndJoin()

        startSending()
        startReceiving()

        started = true
        return true
    }

    open fun stop() {
        started = false
        receiveSession?.cancel()
        sendSession?.cancel()
        // Requests still queued are answered with false so that writeAndWait does not wait forever.
        while (true) {
            // getOrNull yields null once the channel is empty, which ends the drain.
            val request = sendChannel.tryReceive().getOrNull() ?: break
            request.deferred.complete(false)
        }
    }

    abstract suspend fun handleBytes(data: ByteArray): Boolean

    private fun startReceiving() {
        // When this job completes, started is reset to false, so a later start launches fresh
        // loops.
        receiveSession =
            receiveScope.launch {
                // The buffer and offset live across chunks, so a line split over two enqueue calls
                // is joined.
                var bufferArray = ByteArray(defaultBufferSize)
                var offset = 0
                for (chunk in receiveChannel) {
                    try {
                        AppLog.get().debug { "$id 接收GBK ${chunk.decodeGbk()}" }
                        AppLog.get().debug { "$id 接收HEX ${chunk.toHexString()}" }
                        for (byteIndex in chunk.indices) {
                            val byte = chunk[byteIndex]
                            // For example, offset 1024 in a 1024-byte buffer yields a 2048-byte
                            // copy and keeps the offset. A full 8 MiB buffer is replaced by a new
                            // 1024-byte one, and the offset goes back to 0, dropping the partial
                            // line.
                            val updated = ensureCapacity(bufferArray, offset)
                            if (updated !== bufferArray) {
                                bufferArray = updated
                                if (bufferArray.size == defaultBufferSize) {
                                    offset = 0
                                }
                            }
                            if (offset >= bufferArray.size) {
                                continue
                            }
                            bufferArray[offset++] = byte
                            // A line ends with a lone CR or with a CRLF pair.
                            when {
                                byte == '\r'.code.toByte() -> {
                                    // A CR that is the last byte of a chunk counts as a lone CR
                                    // and flushes at once. An LF at the start of the next chunk
                                    // then begins the next line.
                                    val hasNext = byteIndex + 1 < chunk.size
                                    val isNewLinePair = hasNext && chunk[byteIndex + 1] == '\n'.code.toByte()
                                    if (!isNewLinePair) {
                                        writeChunk(bufferArray, offset)
                                        offset = 0
                                    }
                                }
                                // offset > 1 keeps offset - 2 in range, and the check requires the
                                // CR to sit just before this LF in the buffer.
                                byte == '\n'.code.toByte() && offset > 1 && bufferArray[offset - 2] == '\r'.code.toByte() -> {
                                    writeChunk(bufferArray, offset)
                                    offset = 0
                                }
                            }
                        }
                    } catch (exception: Throwable) {
                        AppLog.get().error { "处理接收数据失败: $exception" }
                        // Drops the partial line after a failure.
                        offset = 0
                    }
                }
            }.also { job ->
                job.invokeOnCompletion { throwable ->
                    started = false
                }
            }
    }

    private fun startSending() {
        sendSession =
            sendScope.launch {
                // Requests are handled strictly in queue order, and the next one waits until
                // handleBytes returns.
                for (request in sendChannel) {
                    val result =
                        try {
                            handleBytes(request.data)
                        } catch (exception: Throwable) {
                            AppLog.get().error { "发送数据失败: $exception" }
                            false
                        }
                    request.deferred.complete(result)
                }
            }
    }

    private suspend fun writeChunk(
        receiveResults: ByteArray,
        length: Int,
    ) {
        // Copies the line so that later writes into the reused buffer cannot change queued data.
        val chunkBuffer = receiveResults.copyOfRange(0, length)
        Clients.queueReceivedBytes(hub, id, chunkBuffer)
    }

    suspend fun writeAndWait(bytes: ByteArray): Boolean {
        val result = CompletableDeferred<Boolean>()
        sendChannel.send(ChunkRequest(bytes, result))
        // Suspends until the send loop or stop completes the deferred.
        return result.await()
    }

    fun enqueue(data: ByteArray) {
        // enqueue is not a suspend function, so it retries trySend rather than suspending on send.
        while (!receiveChannel.trySend(data).isSuccess) {
        }
    }

    /**
     * Returns the same array when minimumIndex fits. Otherwise it returns a copy grown by
     * defaultBufferSize, or a fresh default-size array at the limit. The caller tells these apart
     * by identity.
     */
    private fun ensureCapacity(
        buffer: ByteArray,
        minimumIndex: Int,
    ): ByteArray {
        if (minimumIndex >= buffer.size) {
            if (buffer.size >= maxBufferSize) {
                AppLog.get().debug { "接收缓冲区超出限制，清空缓冲区" }
                return ByteArray(defaultBufferSize)
            }
            return buffer.copyOf(buffer.size + defaultBufferSize)
        }
        return buffer
    }
}
