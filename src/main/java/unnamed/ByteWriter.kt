/*
 * A growable buffer of unsigned bytes that starts at 1024 entries, with size counting the bytes
 * written so far. Writes grow the array first, and toByteArray copies out only the written prefix.
 */
package unnamed

class ByteWriter : ByteSink {
    private var buffer: UByteArray = UByteArray(1024)
    var size: Int = 0

    override fun writeByte(b: UByte) {
        ensureCapacity(1)
        buffer[size++] = b
    }

    fun ensureCapacity(i: Int) {
        if (this.size + i > buffer.size) {
            // Grows by twice the request, e.g. a 1024 buffer holding 1020 asked for 10 becomes
            // 1044.
            this.buffer = buffer.copyOf(buffer.size + i * 2)
        }
    }

    fun toByteArray(): UByteArray = buffer.copyOfRange(0, size)

    override fun writeBytes(b: UByteArray) {
        ensureCapacity(b.size)
        writeRange(b, 0, b.size)
    }

    fun writeRange(b: UByteArray, i: Int, i1: Int) {
        ensureCapacity(i1)
        buffer = b.copyInto(buffer, this.size, i, i1)
        this.size += i1
    }

    override fun toString(): String {
        // Decodes only the written bytes, as UTF-8.
        return buffer.toByteArray().decodeToString(0, size)
    }
}
