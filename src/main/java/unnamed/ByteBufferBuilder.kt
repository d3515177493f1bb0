/*
 * Collects unsigned bytes after any initial data and hands back trimmed copies. Capacity grows by
 * doubling when it runs short.
 */
package unnamed

/** Builds a [UByteArray] by appending bytes, growing the buffer as needed. */
internal class ByteBufferBuilder(bufferWithData: UByteArray) : BufferBase() {

    private var buffer: UByteArray = bufferWithData
    /**
     * Starts at the length of the initial array, so appends land after that data.
     */
    private var size: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    fun append(arg: UByte) {
        ensureCapacity()
        buffer[size()] = arg
        size++
    }

    fun toByteArrayCopy(): UByteArray {
        return buffer.copyOf(size())
    }

    override fun toBoxedArray(): UByteArray {
        return toByteArrayCopy()
    }

    override fun ensureCapacity(size: Int) {
        if (buffer.size < size) {
            // Grows to the larger of the request and double the capacity; a full 10-byte buffer
            // needing 11 grows to 20.
            buffer = buffer.copyOf(maxOf(size, buffer.size * 2))
        }
    }

    override fun size(): Int {
        return size
    }
}
