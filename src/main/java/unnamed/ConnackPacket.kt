/*
 * Decodes the body of an MQTT 5 CONNACK packet into a ConnackPacket, which hands the acknowledge
 * flags to ConnAckMessage and keeps the reason code and connection properties. The companion's
 * decode reads from a single ByteReader2, so the steps must stay in this order: flags byte, reason
 * code byte, then the property block. The reason code and the properties are checked against fixed
 * lists of what a CONNACK may carry. Bad input ends in a ReasonCodeException rather than a partly
 * built packet.
 */
package unnamed

public class ConnackPacket(
    connectAcknowledgeFlags: ConnectFlags,
    @Suppress("unused") public val connectReasonCode: ReasonCode,
    @Suppress("unused") public val properties: MqttConnectionProperties
) : ConnAckMessage(connectAcknowledgeFlags), PacketEncoder {
    public companion object : PacketDecoder2 {
        /**
         * Property ids a CONNACK may carry; decode passes this list to readProperties as the
         * accepted ids.
         */
        private val propertyIds: List<PropertyId> = listOf(
            PropertyId.SESSION_EXPIRY_INTERVAL,
            PropertyId.ASSIGNED_CLIENT_IDENTIFIER,
            PropertyId.SERVER_KEEP_ALIVE,
            PropertyId.AUTHENTICATION_METHOD,
            PropertyId.AUTHENTICATION_DATA,
            PropertyId.RESPONSE_INFORMATION,
            PropertyId.SERVER_REFERENCE,
            PropertyId.REASON_STRING,
            PropertyId.RECEIVE_MAXIMUM,
            PropertyId.TOPIC_ALIAS_MAXIMUM,
            PropertyId.MAXIMUM_QOS,
            PropertyId.RETAIN_AVAILABLE,
            PropertyId.USER_PROPERTY,
            PropertyId.MAXIMUM_PACKET_SIZE,
            PropertyId.WILDCARD_SUBSCRIPTION_AVAILABLE,
            PropertyId.SUBSCRIPTION_IDENTIFIER_AVAILABLE,
            PropertyId.SHARED_SUBSCRIPTION_AVAILABLE
        )

        /**
         * Reason codes allowed in a CONNACK. A code that ReasonCode knows but that is missing here
         * is still rejected as a protocol error.
         */
        private val reasonCodes: List<ReasonCode> = listOf(
            ReasonCode.SUCCESS,
            ReasonCode.UNSPECIFIED_ERROR,
            ReasonCode.MALFORMED_PACKET,
            ReasonCode.PROTOCOL_ERROR,
            ReasonCode.IMPLEMENTATION_SPECIFIC_ERROR,
            ReasonCode.UNSUPPORTED_PROTOCOL_VERSION,
            ReasonCode.CLIENT_IDENTIFIER_NOT_VALID,
            ReasonCode.BAD_USER_NAME_OR_PASSWORD,
            ReasonCode.NOT_AUTHORIZED,
            ReasonCode.SERVER_UNAVAILABLE,
            ReasonCode.SERVER_BUSY,
            ReasonCode.BANNED,
            ReasonCode.BAD_AUTHENTICATION_METHOD,
            ReasonCode.TOPIC_NAME_INVALID,
            ReasonCode.PACKET_TOO_LARGE,
            ReasonCode.QUOTA_EXCEEDED,
            ReasonCode.PAYLOAD_FORMAT_INVALID,
            ReasonCode.RETAIN_NOT_SUPPORTED,
            ReasonCode.QOS_NOT_SUPPORTED,
            ReasonCode.USE_ANOTHER_SERVER,
            ReasonCode.SERVER_MOVED,
            ReasonCode.CONNECTION_RATE_EXCEEDED
        )

        override fun decode(flags: Int, data: ByteArray): ConnackPacket {
            flags.checkType()
            val reader = ByteReader2(data)

            // In MQTT only bit 0 of this byte may be set, so 0 and 1 are the only legal values;
            // for example, 2 means a reserved bit is set and the packet is malformed.
            val ackFlags = when (readByte(reader)) {
                0 -> {
                    ConnectFlags(false)
                }
                1 -> {
                    ConnectFlags(true)
                }
                else -> {
                    throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
                }
            }

            val reasonCodeId = readByte(reader)
            // Both an unknown byte (fromValue gives null) and a known code outside reasonCodes
            // fall through to PROTOCOL_ERROR.
            val reasonCode =
                ReasonCode.fromValue(reasonCodeId)?.takeIf { it in reasonCodes }
                    ?: throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)

            val properties = readProperties(reader, propertyIds)

            return ConnackPacket(
                connectAcknowledgeFlags = ackFlags,
                connectReasonCode = reasonCode,
                properties = properties
            )
        }
    }
}
