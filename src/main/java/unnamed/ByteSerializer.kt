package unnamed

/**
 * Serializer for [Byte] values, described by a [PrimitiveDescriptor].
 */
object ByteSerializer : Serializer2<Byte> {

    /**
     * Registered under the name "kotlin.Byte".
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Byte", SealedState.Loading)

    /**
     * Reads a single byte from the decoder.
     */
    override fun deserialize(decoder: Decoder): Byte = decoder.decodeByte()

    override fun serialize(encoder: Encoder, value: Byte) = encoder.encodeByte(value)
}
