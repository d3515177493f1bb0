/*
 * Buffers writes in memory and passes them on to a downstream Sink. Every write method appends to
 * the private buffer and then calls emitCompleteSegments, so whole segments move downstream at
 * once while a partly filled last segment waits for flush or close. flush pushes what remains and
 * flushes the sink; close does the same write, then closes the sink and marks this object closed.
 * The OutputStream view shares the same buffer and closed flag.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import okio.Buffer as Buffer2
import okio.ByteString as ByteString2

/**
 * A [BufferSink] that writes into [buffer] and hands complete segments on to [sink].
 *
 * When the [flush] method is called, any buffered bytes are written to [sink] and
 * [sink] is flushed.
 */
internal class BufferedSinkImpl(
    private val sink: Sink
) : BufferSink {

    /** Data awaiting a downstream write to [sink]. */
    private val buffer: Buffer2 = Buffer2()

    /**
     * Set only by close and never reset; the write methods, flush and emitCompleteSegments check
     * it.
     */
    private var closed = false

    override fun buffer2(): Buffer2 = buffer

    /**
     * Push all buffered bytes to their destination streams. Call this before letting these bytes
     * go, such as when returning from a method.
     */
    override fun flush() {
        // check throws IllegalStateException here, whereas the OutputStream view reports the same
        // state as IOException.
        check(!closed) { "closed" }

        if (buffer.size() > 0) {
            sink.writeFromBuffer(buffer, buffer.size())
        }
        // The sink is flushed even when nothing was buffered, so flushing an empty buffer still
        // reaches downstream.
        sink.flush()
    }

    override fun timeout() = sink.timeout()

    override val isOpen: Boolean get() = !closed

    override fun close() {
        // A second close returns at once, so closing twice neither writes nor closes the sink
        // again.
        if (closed) return

        // Keep the first error from writing the buffer's data or closing the sink.
        // If sink writing fails, we still want to close it.
        var thrown: Throwable? = null
        try {
            if (buffer.size() > 0) {
                sink.writeFromBuffer(buffer, buffer.size())
            }
        } catch (e: Throwable) {
            thrown = e
        }

        // Runs even if the write above threw, so the sink is still closed; an error from it is
        // kept only when the write succeeded.
        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // Set before rethrowing, so a close that failed still leaves this object closed and later
        // calls return early.
        closed = true

        if (thrown != null)
            throw thrown
    }

    override fun emitCompleteSegments(): BufferSink {
        check(!closed) { "closed" }
        // Counts only bytes in filled segments; if everything fits in one partly filled segment
        // the count is 0 and nothing is written.
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.writeFromBuffer(buffer, byteCount)
        return this
    }

    override fun writeUtf8(string: String): BufferSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    override fun writeUtf8Range(string: String, startIndex: Int, endIndex: Int): BufferSink {
        check(!closed) { "closed" }
        buffer.writeUtf8Range(string, startIndex, endIndex)
        return emitCompleteSegments()
    }

    override fun writeUtf8CodePoint(codePoint: Int): BufferSink {
        check(!closed) { "closed" }
        buffer.writeUtf8CodePoint(codePoint)
        return emitCompleteSegments()
    }

    override fun writeByteString(byteString: ByteString2): BufferSink {
        check(!closed) { "closed" }
        buffer.writeByteString(byteString)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray): BufferSink {
        check(!closed) { "closed" }
        buffer.write(source)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray, offset: Int, byteCount: Int): BufferSink {
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        // The number of bytes taken from source is returned instead of this, since this overload
        // returns Int.
        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    override fun writeAll(source: Source2): Long {
        var totalBytesRead = 0L
        while (true) {
            // Reads at most 8192 bytes per pass straight into the buffer; -1 means source is
            // exhausted, and bytes read before that stay counted in the total.
            val readCount = source.read(buffer, 8192L)
            if (readCount == -1L) break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun writeFromBuffer(source: Buffer2, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.writeFromBuffer(source, byteCount)
        emitCompleteSegments()
    }

    override fun writeByte(b: Int): BufferSink {
        check(!closed) { "closed" }
        buffer.writeByte(b)
        return emitCompleteSegments()
    }

    override fun writeShort(s: Int): BufferSink {
        check(!closed) { "closed" }
        buffer.writeShort(s)
        return emitCompleteSegments()
    }

    override fun writeInt(i: Int): BufferSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(v: Long): BufferSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(v)
        return emitCompleteSegments()
    }

    override fun writeHexadecimalLong(v: Long): BufferSink {
        check(!closed) { "closed" }
        buffer.writeHexadecimalLong(v)
        return emitCompleteSegments()
    }

    override fun outputStream2(): OutputStream {
        return object : OutputStream() {
            override fun write(b: Int) {
                if (closed) throw IOException("closed")
                // toByte keeps only the low 8 bits, so 0x1FF is written as the single byte 0xFF.
                buffer.writeByte(b.toByte().toInt())
                emitCompleteSegments()
            }

            override fun write(data: ByteArray, offset: Int, byteCount: Int) {
                if (closed) throw IOException("closed")
                buffer.write(data, offset, byteCount)
                emitCompleteSegments()
            }

            override fun flush() {
                // Flushing after close is silently ignored here, while calling the outer flush
                // after close throws.
                if (!closed) this@BufferedSinkImpl.flush()
            }

            override fun close() = this@BufferedSinkImpl.close()

            override fun toString(): String = "${this@BufferedSinkImpl}.outputStream()"
        }
    }

    override fun toString(): String = "buffer($sink)"
}
