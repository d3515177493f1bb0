/*
 * Stores a YearMonth as one string, written with toString and read back with YearMonth.parse.
 */
package unnamed

import kotlinx.datetime.YearMonth
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object YearMonthSerializer : KSerializer<YearMonth> {
    /**
     * STRING kind tells formats to expect a plain string primitive.
     */
    override val descriptor = PrimitiveSerialDescriptor("kotlinx.datetime.YearMonth", PrimitiveKind.STRING)

    /**
     * Text not in the toString format makes parse throw, so decoding fails.
     */
    override fun deserialize(decoder: Decoder): YearMonth = YearMonth.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: YearMonth) {
        encoder.encodeString(value.toString())
    }
}
