/*
 * Serializes ShortArray through the inherited primitive-array machinery: elements are encoded one
 * by one by index, and each decoded short is appended to a ShortArrayBuilder built from an
 * existing array.
 */
package unnamed

object ShortArraySerializer : KSerializer<ShortArray>, PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(
    Short.serializer()
) {
    override fun ShortArray.toBuilder() = ShortArrayBuilder(this)

    override fun empty(): ShortArray {
        return ShortArray(0)
    }

    override fun writeContent(encoder: CompositeEncoder, content: ShortArray, size: Int) {
        // Elements at or past size are not written.
        for (i in 0 until size) encoder.encodeShortElement(descriptor, i, content[i])
    }

    override fun ShortArray.collectionSize(): Int = this.size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ShortArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeShortElement(descriptor, index))
    }
}
