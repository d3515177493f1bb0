/*
 * Collects floats in a growable array that starts with the given data, so appends land after it,
 * and build returns a copy trimmed to the written length.
 */
package unnamed

internal class FloatBuffer(bufferWithData: FloatArray) : PrimitiveArrayBuilder<FloatArray>() {
    private var buffer = bufferWithData

    override var position: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(i: Int) {
        if (buffer.size < i) {
            // Grows to at least double the old size, e.g. size 10 needing 11 becomes 20.
            buffer = buffer.copyOf(i.coerceAtLeast(buffer.size * 2))
        }
    }

    fun append(f: Float) {
        ensureCapacity()
        buffer[position++] = f
    }

    public override fun build(): FloatArray = buffer.copyOf(position)
}
