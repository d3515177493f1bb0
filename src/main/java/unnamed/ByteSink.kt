/*
 * A growable byte buffer: size starts at the given array's length, so that array's bytes count as
 * already written, and writeByte appends after them, growing the storage when it runs out.
 */
package unnamed

class ByteSink(bufferWithData: ByteArray) : BufferBase() {

    private var buffer: ByteArray = bufferWithData
    override var size: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    public override fun ensureCapacity(capacity: Int) {
        buffer = if (buffer.size < capacity) {
            // grow by 2x amount, unless capacity is larger
            val newCapacity = capacity.coerceAtLeast(buffer.size * 2)
            buffer.copyOf(newCapacity)
        } else {
            buffer
        }
    }

    public fun writeByte(b: Byte) {
        ensureCapacity()
        buffer[size++] = b
    }

    public override fun toByteArray(): ByteArray {
        return buffer.copyOf(size)
    }
}
