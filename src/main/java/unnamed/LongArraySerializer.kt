/*
 * Serializes a LongArray as a sequence of Long elements. Decoding appends each element to a
 * LongArrayBuffer builder in arrival order. Encoding writes the first size entries by index, and
 * the empty case is a zero-length array.
 */
package unnamed

public object LongArraySerializer : PrimitiveArraySerializer<Long, LongArray, LongArrayBuffer>(Long.serializer()) {
    override fun LongArray.collectionSize(): Int = size

    override fun LongArray.toBuilder(): LongArrayBuffer = LongArrayBuffer(this)

    override fun empty(): LongArray = LongArray(0)

    override fun decodeElement(decoder: Decoder, index: Int, builder: LongArrayBuffer, checkIndex: Boolean) {
        builder.append(decoder.decodeLongElement(descriptor, index))
    }

    override fun encodeContent(encoder: CompositeEncoder, content: LongArray, size: Int) {
        for (i in 0 until size) encoder.encodeLongElement(descriptor, i, content[i])
    }
}
