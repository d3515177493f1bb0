/*
 * Serializes FloatArray through the inherited primitive-array machinery: it writes elements by
 * index in order, and on reading it appends each decoded float to a FloatArrayBuilder seeded from
 * an array.
 */
package unnamed

object FloatArraySerializer : KSerializer<FloatArray>, PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(
    Float.serializer()
) {
    override fun FloatArray.toBuilder() = FloatArrayBuilder(this)

    override fun empty(): FloatArray {
        return FloatArray(0)
    }

    override fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        // Only the first size elements are written.
        for (i in 0 until size) encoder.encodeFloatElement(descriptor, i, content[i])
    }

    override fun FloatArray.collectionSize(): Int = this.size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }
}
