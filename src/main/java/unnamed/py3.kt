/*
 * Adapts an InputStream as a je7 source. Each G0 call checks the timeout, then performs one read
 * into the sink's tail segment and updates the sink's size.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

internal open class py3(
    private val input: InputStream,
    private val timeout: we8
) : je7 {

    // Reads at most byteCount bytes from the stream into the sink's writable tail segment.
    override fun G0(sink: to0, byteCount: Long): Long {
        if (byteCount == 0L) return 0
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        try {
            timeout.f()
            val tail = sink.m0(1)
            // 8192 is the capacity of a segment
            val maxToCopy = minOf(byteCount, 8192L - tail.c).toInt()
            val bytesRead = input.read(tail.a, tail.c, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, a tail that holds no data is unlinked and passed to by6.b.
                if (tail.b == tail.c) {
                    sink.a = tail.b()
                    by6.b(tail)
                }
                return -1
            }
            // Advances the segment's write position and the sink's size together.
            tail.c += bytesRead
            sink.f0(sink.size() + bytesRead)
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // AssertionErrors that ic9.b accepts are rethrown as IOException; all others propagate
            // unchanged.
            if (ic9.b(e)) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun g(): we8 = timeout

    override fun toString() = "source($input)"
}
