/*
 * Serializes a ULongArray by writing each element as a signed Long through inline element
 * encoders. Decoding reads each value back with toULong and appends it to a ULongArrayBuilder.
 */
package unnamed

@ExperimentalUnsignedTypes
internal object ULongArraySerializer : PrimitiveArraySerializer<ULong, ULongArray, ULongArrayBuilder>(ULong.serializer()) {
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ULongArrayBuilder, checkIndex: Boolean) {
        // toULong keeps the bits, so a decoded -1 becomes 18446744073709551615.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeLong().toULong())
    }

    override fun ULongArray.collectionSize(): Int = size

    override fun ULongArray.toBuilder(): ULongArrayBuilder = ULongArrayBuilder(this)

    override fun emptyArray(): ULongArray {
        return ULongArray(0)
    }

    override fun writeContent(encoder: CompositeEncoder, content: ULongArray, size: Int) {
        // Only the first size elements are written.
        for (i in 0 until size) encoder.encodeInlineElement(
            descriptor,
            i
        ).encodeLong(content[i].toLong())
    }
}
