package unnamed

/**
 * Serializer for [String] objects.
 */
object StringSerializer : Serializer2<String> {
    /**
     * Strings pass straight through encodeString and decodeString with no conversion.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.String", SealedState.Completed)

    override fun deserialize(decoder: Decoder): String {
        return decoder.decodeString()
    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
