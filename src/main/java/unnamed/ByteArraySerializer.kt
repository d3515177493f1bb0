/*
 * Serializes a ByteArray as a sequence of byte elements addressed by index, and rebuilds one on
 * decode by appending each decoded byte to a ByteSink builder.
 */
package unnamed

object ByteArraySerializer : PrimitiveArraySerializer<Byte, ByteArray, ByteSink>(Byte.serializer()), KSerializer<ByteArray> {
    
    override fun ByteArray.length() = size
    
    override fun ByteArray.newBuilder() = ByteSink(this)

    override fun empty(): ByteArray = ByteArray(0)

    override fun CompositeEncoder.encodeBytes(content: ByteArray, size: Int) {
        // Only the first size bytes are written, so size must not exceed content.size.
        for(idx in 0 until size) encodeByteElement(descriptor, idx, content[idx])
    }

    override fun CompositeDecoder.decodeInto(index: Int, builder: ByteSink, checkIndex: Boolean) {
        builder.writeByte(decodeByteElement(descriptor,index))
    }
}
