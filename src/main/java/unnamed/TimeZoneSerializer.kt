/*
 * Lets kotlinx.serialization store a TimeZone as a plain string of its id and rebuild it by
 * looking that id up.
 */
package unnamed

import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for the [TimeZone] class, encoded as its id string.
 */
public object TimeZoneSerializer : KSerializer<TimeZone> {
    /**
     * The primitive STRING kind makes formats such as JSON write a bare string rather than an
     * object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.TimeZone", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TimeZone) {
        encoder.encodeString(value.id)
    }

    /**
     * TimeZone.of throws for an unknown or malformed id, so bad input fails decoding instead of
     * yielding a default zone.
     */
    override fun deserialize(decoder: Decoder): TimeZone =
        TimeZone.of(decoder.decodeString())
}
