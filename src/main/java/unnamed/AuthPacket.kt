/*
 * Encodes and decodes the MQTT AUTH packet. encode checks the reason code, writes it as one byte
 * followed by the properties encoded against the allowed list, and frames the bytes as an AUTH
 * packet with zero flags. The companion's decode reverses these steps, and both directions share
 * the same allowed property and reason-code lists.
 */
package unnamed

public class AuthPacket(
    val authenticateReasonCode: ReasonCode,
    val properties: MqttConnectionProperties
) : PacketBase(), PacketEncoder {

    override fun encode(): ByteArray {
        // An invalid code fails at encode time with IllegalArgumentException, whereas decode
        // reports the same situation as a PROTOCOL_ERROR ReasonCodeException.
        if (authenticateReasonCode !in ALLOWED_REASON_CODES) {
            throw IllegalArgumentException("Invalid reason code")
        }
        val writer = ByteWriter2()
        writer.writeByteValue(authenticateReasonCode.code.toUInt())
        writer.writeBytes(encodeProperties(properties, ALLOWED_PROPERTIES))
        return writer.buildPacket(PacketType.AUTH, 0)
    }

    public companion object : PacketDecoder2 {
        private val ALLOWED_PROPERTIES = listOf(
            PropertyId.AUTHENTICATION_METHOD,
            PropertyId.AUTHENTICATION_DATA,
            PropertyId.REASON_STRING,
            PropertyId.USER_PROPERTY
        )

        private val ALLOWED_REASON_CODES = listOf(
            ReasonCode.SUCCESS,
            ReasonCode.CONTINUE_AUTHENTICATION,
            ReasonCode.RE_AUTHENTICATE
        )

        override fun decode(flags: Int, data: ByteArray): AuthPacket {
            validateFlags(flags)
            val reader = ByteReader2(data)

            // A number that fromCode cannot map, so it gives null, is MALFORMED_PACKET; a known
            // code outside the allowed list is PROTOCOL_ERROR.
            val code = ReasonCode.fromCode(readLength(reader)) ?: throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
            if (code !in ALLOWED_REASON_CODES) {
                throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)
            }

            val props = readProperties(reader, ALLOWED_PROPERTIES)

            // Decoding requires an authentication method, and a packet without one is rejected
            // with PROTOCOL_ERROR. The reason string is optional.
            if (props.authenticationMethod == null) {
                throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)
            }

            return AuthPacket(code, props)
        }
    }
}
