/*
 * Serializes and deserializes DateTimePeriod by passing each call unchanged to
 * DateTimePeriodSerializer, while publishing its own descriptor so formats treat the value as a
 * single string primitive.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.datetime.DateTimePeriod

object DateTimePeriodSerializer2 : KSerializer<DateTimePeriod> {
    private val delegate = DateTimePeriodSerializer

    /**
     * The descriptor is built here rather than taken from the delegate, so formats see a STRING
     * primitive under this serial name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "kotlinx.datetime.DateTimePeriod",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): DateTimePeriod {
        return delegate.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: DateTimePeriod) {
        delegate.serialize(encoder, value)
    }
}
