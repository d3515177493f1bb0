package unnamed

/**
 * Serializer for the [TimeZone] class, encoded as its id string.
 */
public object TimeZoneSerializer : KSerializer<TimeZone> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.TimeZone", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TimeZone) {
        encoder.encodeString(value.id)
    }

    /**
     * TimeZone.of throws for an unknown or malformed id, so bad input fails decoding.
     */
    override fun deserialize(decoder: Decoder): TimeZone =
        TimeZone.of(decoder.decodeString())
}
