package unnamed

import kotlin.time.Duration

/**
 * Serializes [Duration] as an ISO 8601 string.
 */
object DurationIsoSerializer : Serializer2<Duration> {

    override fun deserialize(decoder: Decoder): Duration {
        // parseIsoString throws on malformed text; e.g. "PT1H30M" reads as 90 minutes.
        return Duration.parseIsoString(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Duration) {
        // 90 minutes is written as "PT1H30M".
        encoder.encodeString(value.toIsoString())
    }

    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.time.Duration", SealedState.Completed)
}
