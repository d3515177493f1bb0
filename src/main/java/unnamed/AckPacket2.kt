/*
 * Holds an acknowledgement packet made of a packet identifier, a list of reason codes and a
 * properties block. The private constructor leaves decode as the only way to build one. decode
 * checks the packet type, then reads the identifier, the properties and finally the reason codes,
 * in that order.
 */
package unnamed

class AckPacket2 private constructor(
        packetIdentifier: Int,
        val reasonCodes: List<ReasonCode>,
        val properties: MqttConnectionProperties
) : PacketBase(packetIdentifier), PacketEncoder {

    companion object Decoder : PacketDecoder2 {
        /**
         * Any reason code byte outside this list makes decode throw ReasonCodeException with
         * PROTOCOL_ERROR.
         */
        val allowedReasonCodes: List<ReasonCode> = listOf(
                ReasonCode.SUCCESS,
                ReasonCode.GRANTED_QOS1,
                ReasonCode.GRANTED_QOS2,
                ReasonCode.UNSPECIFIED_ERROR,
                ReasonCode.IMPLEMENTATION_SPECIFIC_ERROR,
                ReasonCode.NOT_AUTHORIZED,
                ReasonCode.TOPIC_FILTER_INVALID,
                ReasonCode.PACKET_IDENTIFIER_IN_USE,
                ReasonCode.QUOTA_EXCEEDED,
                ReasonCode.SHARED_SUBSCRIPTIONS_NOT_SUPPORTED,
                ReasonCode.SUBSCRIPTION_IDENTIFIERS_NOT_SUPPORTED,
                ReasonCode.WILDCARD_SUBSCRIPTIONS_NOT_SUPPORTED
        )

        val allowedProperties: List<PropertyId> = listOf(
                PropertyId.REASON_STRING,
                PropertyId.USER_PROPERTY
        )

        override fun decode(packetType: Int, data: ByteArray): AckPacket2 {
            checkPacketType(packetType)

            ByteReader2(data).let { rt ->
                val packetIdentifier = readPacketIdentifier(rt)

                // The properties have to be read before the reason codes, because the loop below
                // takes every byte that is left.
                val properties = rt.readProperties(allowedProperties)

                val reasonCodes = mutableListOf<ReasonCode>()
                // Each remaining byte becomes one reason code, so a packet with nothing after its
                // properties decodes with an empty list.
                while (rt.remaining() > 0) {
                    // A byte that fromValue cannot map returns null, and that null is turned into
                    // the same PROTOCOL_ERROR as a code that is not allowed.
                    val reasonCode = ReasonCode.fromValue(rt.readByte())
                            ?: throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)

                    if (reasonCode !in allowedReasonCodes) {
                        throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)
                    }

                    reasonCodes += reasonCode
                }

                return AckPacket2(packetIdentifier, reasonCodes, properties)
            }
        }
    }
}
