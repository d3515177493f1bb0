/*
 * Collects shorts into a growing array, starting from the given array's contents; `build` returns
 * a copy cut to the filled length.
 */
package unnamed

class ShortBuilder(bufferWithData: ShortArray) : BufferBase() {
    private var data: ShortArray = bufferWithData
    private var size = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(copy: Int) {
        if (data.size < copy) {
            // Capacity at least doubles: a starting array of 3 grows to 10, and at 10 it grows to
            // 20.
            data = data.copyOf(copy.coerceAtLeast(data.size * 2))
        }
    }

    override fun position(): Int = size

    fun append(shortValue: Short) {
        ensureCapacity()
        data[size++] = shortValue
    }

    override fun build(): ShortArray {
        return data.copyOf(size)
    }
}
