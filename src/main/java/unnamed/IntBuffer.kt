/*
 * Growable int array whose logical size starts at the wrapped array's length. append grows the
 * storage and then writes at size, and array returns a copy trimmed to size.
 */
package unnamed

class IntBuffer(
    bufferWithData: IntArray,
) : BufferBase() {

    var data: IntArray = bufferWithData
    override var size: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(capacity: Int) {
        if (data.size < capacity) {
            // Grows to at least double the old length, e.g. length 4 asked for 10 gives max(10, 8)
            // = 10.
            val preSize = capacity.coerceAtLeast(data.size * 2)
            data = data.copyOf(preSize)
        }
    }

    fun append(value: Int) {
        ensureCapacity()
        data[size++] = value
    }

    override val array: IntArray
        get() = data.copyOf(size)
}
