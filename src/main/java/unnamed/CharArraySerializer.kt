/*
 * Serializes a CharArray as a list of Char elements. Decoding appends each char to a CharBuffer
 * builder, and encoding writes chars out by index.
 */
package unnamed

object CharArraySerializer : PrimitiveArraySerializer<Char, CharArray, CharBuffer>(Char.serializer()) {

    override fun CompositeDecoder.readElement(index: Int, builder: CharBuffer, checkIndex: Boolean) {
        builder.appendChar(decodeCharElement(descriptor, index))
    }

    override fun CharArray.collectionSize(): Int = size

    override fun CharArray.emptyContent(): CharArray = CharArray(0)

    override fun CompositeEncoder.encodeContent(content: CharArray, size: Int){
        // Only the first size chars are written, and a size above content.size throws an index
        // exception.
        for (i in 0 until size) {
            encodeCharElement(descriptor, i, content[i])
        }
    }

    override fun CharArray.toBuilder() = CharBuffer(this)

}
