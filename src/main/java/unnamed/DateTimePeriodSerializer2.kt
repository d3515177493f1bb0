package unnamed

object DateTimePeriodSerializer2 : Serializer2<DateTimePeriod> {
    /**
     * Serialization and deserialization go entirely through DateTimePeriodSerializer. Only the
     * descriptor here is separate.
     */
    private val delegate = DateTimePeriodSerializer

    override val descriptor: SerialDescriptor = SerialDescriptorFactory.primitive(
        serialName = "kotlinx.datetime.DateTimePeriod",
        findingOfSubject = SealedState.Completed
    )

    override fun deserialize(decoder: Decoder): DateTimePeriod {
        return delegate.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: DateTimePeriod) {
        delegate.serialize(encoder, value)
    }
}
