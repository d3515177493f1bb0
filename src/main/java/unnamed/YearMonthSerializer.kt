package unnamed

internal object YearMonthSerializer : KSerializer<YearMonth> {
    override val descriptor = PrimitiveSerialDescriptor("kotlinx.datetime.YearMonth", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): YearMonth = YearMonth.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: YearMonth) {
        encoder.encodeString(value.toString())
    }
}
