/*
 * Encodes and decodes PUBCOMP packets in two forms. toByteArray and decode carry only the packet
 * identifier, while encode and decode5 also carry a reason code and properties, each limited by
 * the companion's allowed lists. decode5 treats the trailing fields as optional: a body that ends
 * after the identifier, or after the reason code, falls back to the constructor defaults for the
 * missing fields.
 */
package unnamed

/**
 * PUBCOMP packet, carrying a packet identifier and an optional reason code and properties.
 */
internal class PubCompPacket(
    id: Int,
    val reasonCode: ReasonCode = ReasonCode.SUCCESS,
    val properties: MqttConnectionProperties = MqttConnectionProperties(),
) : Packet(id), PacketEncoder {

    override fun toByteArray(): ByteArray =
        ByteWriter()
            .also { writeInt(it, packetId()) }
            .buildPacket(PacketType.PUBCOMP, 0)

    fun encode(): ByteArray {
        // Rejecting a disallowed code here mirrors decode5, which refuses the same codes on input.
        if (reasonCode !in allowedReasonCodes) throw IllegalArgumentException("Invalid reason code")
        val buf = ByteWriter2()
        buf.writeShort(packetId())
        buf.writeByte(reasonCode.code.toUInt())
        buf.writeBytes(properties.encode(allowedPropertyIds))
        return encodePacket(buf, PacketType.PUBCOMP, 0)
    }

    companion object : PacketDecoder {

        val allowedPropertyIds: List<PropertyId> = listOf(
            PropertyId.REASON_STRING,
            PropertyId.USER_PROPERTY,
        )

        val allowedReasonCodes: List<ReasonCode> = listOf(
            ReasonCode.SUCCESS, ReasonCode.PACKET_IDENTIFIER_NOT_FOUND
        )

        override fun decode(flags: Int, data: ByteArray): PubCompPacket {
            checkFlags(flags)
            return PubCompPacket(readInt(ByteReader(data)))
        }

        fun decode5(packetType: Int, data: ByteArray): PubCompPacket {
            checkPacketType(packetType)
            val buf = ByteReader2(data = data)
            val packetId = buf.readInt()
            // No bytes left after the identifier means the short form, so the reason code defaults
            // to SUCCESS.
            if (buf.remaining() == 0) return PubCompPacket(packetId)

            val reasonCodeRaw = buf.readByte().toUInt()
            val reasonCode =
                ReasonCode.fromCode(reasonCodeRaw) ?: throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
            if (reasonCode !in allowedReasonCodes) throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)
            if (buf.remaining() == 0) return PubCompPacket(packetId, reasonCode)

            val properties = buf.readProperties(allowedProperties = allowedPropertyIds)

            return PubCompPacket(
                packetId,
                reasonCode = reasonCode,
                properties = properties,
            )
        }

    }
}
