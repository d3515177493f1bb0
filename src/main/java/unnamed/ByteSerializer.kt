/*
 * Lets kotlinx.serialization treat a Byte as the format's own byte primitive: serialize hands the
 * value to encodeByte, deserialize returns decodeByte, and both share one BYTE-kind descriptor
 * named kotlin.Byte.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [Byte] values, described by a [PrimitiveSerialDescriptor].
 */
object ByteSerializer : KSerializer<Byte> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE)

    override fun deserialize(decoder: Decoder): Byte = decoder.decodeByte()

    override fun serialize(encoder: Encoder, value: Byte) = encoder.encodeByte(value)
}
