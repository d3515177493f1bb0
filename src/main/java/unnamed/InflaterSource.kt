package unnamed

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/** A source that uses [java.util.zip.Inflater] to decompress data read from another source.  */
class InflaterSource(
    private val source: BufferedSource,
    private val inflater: Inflater
) : Source2 {
    private var closed = false

    /**
     * When we call Inflater.setInput(), the inflater keeps our byte array `b` until it needs input
     * again. This tracks how many bytes the inflater is currently holding on to.
     */
    private var pendingBytes = 0

    constructor(source: Source2, inflater: Inflater) : this(source.buffer(), inflater)

    override fun read(sink: Buffer2, byteCount: Long): Long {
        do {
            val result = readInflated(sink, byteCount)
            // A zero result means the inflater wants more input, so the loop refills it. It stops
            // on output, at stream end, or when the source runs dry mid-stream.
            if (result > 0L) return result
            if (inflater.finished() || inflater.needsDictionary()) return -1L
            if (source.exhausted()) throw EOFException("source exhausted prematurely")
        } while (true)
    }

    fun readInflated(sink: Buffer2, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (byteCount == 0L) return 0L
        try {
            val tail = sink.writableSegment( /*minimumCapacity =*/1)
            // A segment holds at most 8192 bytes.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            fillInput()
            val bytesInflated =
                inflater.inflate(tail.data, tail.limit, maxToCopy)
            // This runs after every inflate, so consumed bytes leave the source while unconsumed
            // ones stay buffered.
            releaseInput()
            return if (bytesInflated > 0) {
                tail.limit += bytesInflated
                sink.size += bytesInflated.toLong()
                bytesInflated.toLong()
            } else {
                // An empty tail from writableSegment goes back to the pool, so the sink never
                // keeps an empty segment.
                if (tail.pos == tail.limit) {
                    // There are no tail bytes left to consume.
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                0L
            }
        } catch (e: DataFormatException) {
            throw IOException(e)
        }
    }

    /**
     * Adds more input to the inflater if it needs it. Returns true if it needs input, but can't
     * get any.
     */
    fun fillInput(): Boolean {
        if (!inflater.needsInput()) return false
        if (source.exhausted()) return true

        // Take the segment from the front of source's buffer.
        val head = source.buffer.head!!
        // The whole head segment goes to the inflater, and releaseInput later skips only what it
        // consumed.
        pendingBytes = head.limit - head.pos
        inflater.setInput(head.data, head.pos, pendingBytes)

        return false
    }

    fun releaseInput() {
        if (pendingBytes == 0) return
        // For example, pendingBytes 100 with 30 remaining skips 70 and leaves 30 pending.
        val toRelease = pendingBytes - inflater.remaining
        pendingBytes -= toRelease
        source.skip(toRelease.toLong())
    }

    override fun close() {
        if (closed) return
        // The inflater is ended before the source is closed, and the closed flag makes a repeated
        // close do nothing.
        inflater.end()
        closed = true
        source.close()
    }

    override fun timeout() = source.timeout()
}
