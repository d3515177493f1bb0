/*
 * Serializes DatePeriod values as ISO-8601 strings by handing both directions to
 * DatePeriodIso8601Serializer, while exposing a descriptor of its own.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.serializers.DatePeriodIso8601Serializer

internal object DatePeriodSerializer : KSerializer<DatePeriod> {
    private val delegate = DatePeriodIso8601Serializer

    /**
     * The descriptor declares a STRING primitive, so formats treat the value as text, which
     * matches what the delegate writes: a period of one year and two months encodes as P1Y2M.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.DatePeriod", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DatePeriod = delegate.deserialize(decoder)
    override fun serialize(encoder: Encoder, value: DatePeriod) = delegate.serialize(encoder, value)
}
