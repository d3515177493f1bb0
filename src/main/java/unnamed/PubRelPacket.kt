/*
 * Encodes and decodes a PUBREL packet: a packet id, a reason code and a properties block limited
 * to a reason string and user properties. decode checks the fixed-header flags, then reads the
 * fields in order and stops early when no bytes remain, so shorter forms fall back to SUCCESS and
 * empty properties.
 */
package unnamed

class PubRelPacket(
    packetId: Int,
    val reasonCode: ReasonCode = ReasonCode.SUCCESS,
    val properties: MqttConnectionProperties = MqttConnectionProperties()
) : PacketBase(packetId), PacketEncoder {

    override fun encode(): ByteArray {
        require(reasonCode in allowedReasonCodes) { "Invalid reason code" }
        val writer = ByteWriter2()
        writePacketId(writer, packetId)
        writeReasonCode(writer, reasonCode.code.toUInt())
        writer.writeBytes(encodeProperties(properties, allowedProperties))
        return finish(writer, PacketType.PUBREL, 2)
    }

    companion object Decoder : PacketDecoder2<PubRelPacket> {
        /**
         * Only flags with bit 1 set and bits 0, 2 and 3 clear pass, which is the value 2; any
         * other value is malformed.
         */
        fun validateFixedHeader(flags: Int) {
            if (
                flags.bit(0) != 0
                || flags.bit(1) != 1
                || flags.bit(2) != 0
                || flags.bit(3) != 0
            ) throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
        }

        override fun decode(flags: Int, data: ByteArray): PubRelPacket {
            validateFixedHeader(flags)

            val reader = ByteReader2(data)
            val packetId = reader.readLength()

            // A body holding only the packet id means SUCCESS with no properties.
            if (reader.remaining() == 0) return PubRelPacket(packetId)

            val reasonCode = ReasonCode.fromCode(reader.readByte().toUInt())
                ?: throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)

            // A known code outside the two allowed ones is a protocol error, not a malformed
            // packet.
            if (!(reasonCode in allowedReasonCodes))
                throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)

            if (reader.remaining() == 0) return PubRelPacket(packetId, reasonCode)

            return PubRelPacket(packetId, reasonCode, reader.readPropertyList(allowedProperties))
        }

        val allowedProperties: List<PropertyId> =
            listOf(PropertyId.REASON_STRING, PropertyId.USER_PROPERTY)

        val allowedReasonCodes: List<ReasonCode> =
            listOf(ReasonCode.SUCCESS, ReasonCode.PACKET_IDENTIFIER_NOT_FOUND)
    }
}
