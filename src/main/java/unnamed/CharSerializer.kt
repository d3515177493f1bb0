/*
 * Serializes Kotlin Char values with kotlinx.serialization as a primitive CHAR kind named
 * "kotlin.Char", passing each value straight to the encoder's encodeChar or the decoder's
 * decodeChar with no conversion.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object CharSerializer : KSerializer<Char> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR)

    override fun deserialize(decoder: Decoder): Char = decoder.decodeChar()

    override fun serialize(encoder: Encoder, value: Char) = encoder.encodeChar(value)
}
