/*
 * Encodes a DateTimePeriod as its ISO 8601 duration string and decodes it back, declaring a STRING
 * primitive descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.datetime.DateTimePeriod

public object DateTimePeriodSerializer : KSerializer<DateTimePeriod> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.DateTimePeriod/ISO", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateTimePeriod {
        val input = decoder.decodeString()
        // parse throws on text that is not a valid ISO duration, so bad input makes decoding fail.
        return DateTimePeriod.parse(input)
    }

    override fun serialize(encoder: Encoder, value: DateTimePeriod) {
        // toString yields the ISO form, e.g. a period of 1 day and 2 hours gives P1DT2H.
        return encoder.encodeString(value.toString())
    }
}
