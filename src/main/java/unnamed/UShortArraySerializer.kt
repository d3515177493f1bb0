/*
 * Serializes a UShortArray as inline elements, each stored as its signed Short bit pattern and
 * turned back into UShort on decode.
 */
package unnamed

object UShortArraySerializer : PrimitiveArraySerializer<UShort, UShortArray, UShortArrayBuilder>(BuiltinSerializers.uShortSerializer(UShort.Companion)), Serializer2<UShortArray> {
    override fun emptyArray(): UShortArray =
        UShortArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UShortArrayBuilder, checkIndex: Boolean) {
        // toUShort keeps the bits, so a decoded -1 becomes 65535.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeShort().toUShort())
    }

    override fun encodeContent(encoder: CompositeEncoder, content: UShortArray, size: Int) {
        // Only the first size elements are written, which may be fewer than the array holds.
        for (i in 0..<size) encoder.encodeInlineElement(descriptor, i).encodeShort(content[i].toShort())
    }

    override fun UShortArray.toBuilder(): UShortArrayBuilder =
        UShortArrayBuilder(this)

    override fun UShortArray.collectionSize(): Int = size

}
