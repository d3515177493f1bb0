package unnamed

import kotlin.time.Instant

object InstantSerializer : Serializer2<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.time.Instant", SealedState.Completed)

    /**
     * Text is the ISO-8601 form of Instant. Input that Instant.parse rejects throws here.
     */
    override fun deserialize(decoder: Decoder): Instant {
        val value = decoder.decodeString()
        return Instant.parse(value)
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }
}
