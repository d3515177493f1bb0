/*
 * Serializes UInt by writing it through the inline encoder as a plain Int, and reuses the built-in
 * UInt descriptor. The overrides only pass their work to decode and encode.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor = UInt.serializer().descriptor

    /**
     * The conversion keeps the bits as they are: Int -1 decodes to 4294967295u, and values above
     * Int.MAX_VALUE are written as negative Ints.
     */
    fun decode(decoder: Decoder): UInt = decoder.decodeInline(descriptor).decodeInt().toUInt()
    fun encode(encoder: Encoder, value: UInt) = encoder.encodeInline(descriptor).encodeInt(value.toInt())

    override fun deserialize(decoder: Decoder): UInt {
        return decode(decoder)
    }

    override fun serialize(encoder: Encoder, value: UInt) {
        encode(encoder, value)
    }
}
