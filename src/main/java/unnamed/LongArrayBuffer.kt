/*
 * Growable buffer of longs that starts from the given array's contents and appends past its end.
 */
package unnamed

internal class LongArrayBuffer(bufferWithData: LongArray) : BufferBase() {
    private var elements = bufferWithData
    private var size = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    /**
     * Grows to the larger of the request and double the current size; for example, 10 slots asked
     * for 11 become 20.
     */
    override fun ensureCapacity(capacity: Int) {
        if (elements.size < capacity) {
            elements = elements.copyOf(maxOf(capacity, elements.size * 2))
        }
    }

    override fun size() = size

    fun append(long: Long) {
        ensureCapacity()
        elements[size++] = long
    }

    override fun toArray() = elements.copyOf(size())
}
