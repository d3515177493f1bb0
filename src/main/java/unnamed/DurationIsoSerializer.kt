/*
 * Converts a Duration to and from its ISO 8601 text form, declared as a primitive string so
 * formats write it as a plain string value.
 */
package unnamed

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [Duration] as an ISO 8601 string.
 */
object DurationIsoSerializer : KSerializer<Duration> {

    override fun deserialize(decoder: Decoder): Duration {
        // parseIsoString throws IllegalArgumentException on text that isn't a valid ISO duration,
        // so malformed input fails decoding.
        return Duration.parseIsoString(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Duration) {
        // For example, 90 seconds encodes as PT1M30S.
        encoder.encodeString(value.toIsoString())
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlin.time.Duration", PrimitiveKind.STRING)
}
