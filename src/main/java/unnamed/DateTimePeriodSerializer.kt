package unnamed

public object DateTimePeriodSerializer : Serializer2<DateTimePeriod> {
    override val descriptor: SerialDescriptor =
        SerialDescriptorFactory.create("kotlinx.datetime.DateTimePeriod/ISO", SealedState.Completed)

    override fun deserialize(decoder: Decoder): DateTimePeriod {
        // Encoded as an ISO 8601 period string such as "P1Y2DT3H". Text that is not a valid period
        // makes parse throw.
        val input = decoder.decodeString()
        return DateTimePeriod.parse(input)
    }

    override fun serialize(encoder: Encoder, value: DateTimePeriod) {
        return encoder.encodeString(value.toString())
    }
}
