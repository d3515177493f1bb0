package unnamed

object LocalDateTimeSerializer : Serializer2<SystemDateTime> {
    /**
     * Encoded as one string; deserialize relies on parse accepting what toString produces.
     */
    override val descriptor: SerialDescriptor = SerialDescriptorFactory.of("kotlinx.datetime.LocalDateTime", SealedState.Completed)

    override fun serialize(encoder: Encoder, value: SystemDateTime) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): SystemDateTime {
        return SystemDateTime.parse(decoder.decodeString())
    }
}
