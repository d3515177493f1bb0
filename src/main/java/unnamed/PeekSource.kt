/*
 * Reads ahead from a buffered upstream without consuming it, copying bytes from the upstream
 * buffer at a running offset after requesting them.
 */
package unnamed

class PeekSource(val upstream: BufferedSource) : Source2 {
    var closed = false
    val buffer = upstream.buffer
    var segment = buffer.head
    var segmentPos = segment?.pos ?: -1
    var position = 0L

    override fun read(sink: Buffer2, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        val s = segment
        // If the upstream head segment or its start has moved since it was recorded, the upstream
        // was read and peeking is refused.
        check(s == null || s === buffer.head && segmentPos == buffer.head!!.pos) {
            "Peek source is invalid because upstream source was used"
        }

        if (byteCount == 0L) return 0L
        // Returns -1 when not even one byte past the offset can be buffered.
        if (!upstream.request(position + 1L)) return -1L

        if (segment == null && buffer.head != null) {
            segment = buffer.head
            segmentPos = buffer.head!!.pos
        }

        // For example, with 10 bytes buffered, position 4 and byteCount 100, six bytes are copied
        // and position becomes 10.
        val toCopy = minOf(byteCount, buffer.size - position)
        buffer.copyTo(sink, position, toCopy)
        position += toCopy
        return toCopy
    }

    override fun timeout() = upstream.timeout()

    override fun close() {
        closed = true
    }
}
