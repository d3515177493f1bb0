/*
 * Adapts an OutputStream to the Sink interface. write drains byteCount bytes from a segmented
 * buffer into the stream, one head segment at a time. It checks the timeout before each chunk and
 * hands each emptied segment back to the pool.
 */
package unnamed

import java.io.OutputStream

private class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout,
) : Sink {
    override fun write(source: Buffer2, byteCount: Long) {
        // Validates byteCount against the buffer's size before any byte is written.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!

            // Copies at most the readable bytes of the head segment; with 10 remaining and 4
            // readable, it copies 4 and loops again.
            val toCopy = Math.min(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.setSize(source.size - toCopy)

            // A fully read segment is unlinked from the buffer and then recycled.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun timeout() = timeout

    override fun close() = out.close()

    override fun toString() = "sink($out)"
}
