/*
 * Wraps a UIntArray as a growable buffer whose size starts at the input length, so add appends
 * after the existing values. Growth copies to at least double the length, and toArray returns a
 * copy trimmed to size.
 */
package unnamed

class UIntBuffer(bufferWithData: UIntArray) : BufferBase<UIntArray>() {
    private var data = bufferWithData
    private var size: Int = bufferWithData.size

    // Initial capacity
    init {
        ensureCapacity(10)
    }


    override fun ensureCapacity(capacity: Int) {
        if (data.size < capacity) {
            // An empty input grows to 10 in init, and 10 grows to 20.
            this.data = data.copyOf(maxOf(capacity, data.size * 2))
        }
    }


    override fun getSize(): Int = size


    fun add(value: UInt) {
        ensureCapacity()
        data[size++] = value
    }

    override fun toArray(): UIntArray = data.copyOf(size)
}
