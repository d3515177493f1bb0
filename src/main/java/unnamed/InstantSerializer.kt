/*
 * Lets kotlinx.serialization store kotlin.time.Instant as a single primitive string. serialize
 * writes Instant.toString(), an ISO-8601 text, and deserialize reads it back with Instant.parse.
 * The two directions therefore round-trip the same textual form.
 */
package unnamed

import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlin.time.Instant", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Instant {
        val value = decoder.decodeString()
        // Instant.parse throws on text that is not a valid ISO-8601 instant, which fails the whole
        // decode.
        return Instant.parse(value)
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }
}
