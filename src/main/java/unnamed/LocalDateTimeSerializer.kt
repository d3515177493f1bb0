package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateTimeSerializer : KSerializer<SystemDateTime> {
    /**
     * Encoded as one string; deserialize relies on parse accepting what toString produces.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.datetime.LocalDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SystemDateTime) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): SystemDateTime {
        return SystemDateTime.parse(decoder.decodeString())
    }
}
