package unnamed

import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Default [KSerializer]-implementation for serializing [LocalDate] (uses the [local date string representation][LocalDate.toString]).
 *
 * It can be used in two ways. Either by explicitly referencing this serializer with, for example,
 * `@Serializable(with = LocalDateSerializer::class) LocalDate`,
 * or by using the file-level annotation `@file:UseSerializers(LocalDateSerializer::class)`
 * to tell the compiler to use this serializer for all [LocalDate] types in the file.
 */
public object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * A string primitive, matching the LocalDate.toString text that serialize writes and
     * deserialize reads back.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate {
        // Malformed text makes parse throw. No fallback date is returned.
        return LocalDate.parse(decoder.decodeString())
    }

    public fun encodeValue(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.toString())
    }

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encodeValue(encoder, value)
    }
}
