/*
 * Encodes and decodes an MQTT 3.1.1 CONNECT packet. toBytes writes the variable header (protocol
 * name, level 4, flags, keep-alive) and then the payload in a fixed order: client ID, will topic
 * and message, user name, password. The optional fields are written only when their flag is set.
 * decode reads the fields back in that same order and rejects any other protocol name or level.
 */
package unnamed

class ConnectPacket(
    protocolName: String,
    connectFlags: ConnectFlags,
    keepAlive: Int,
    clientID: String,
    willTopic: String?,
    willMessage: ByteArray?,
    userName: String?,
    password: ByteArray?,
) : BaseConnectPacket(protocolName, ProtocolVersion.MQTT3_1_1.level, connectFlags, keepAlive, clientID, willTopic, willMessage, userName, password), SerializablePacket {

    override fun toBytes(): ByteArray 
    {
        val writer = ByteWriter()
        writeString(writer, "MQTT")
        // Protocol level 4 marks MQTT 3.1.1, and decode accepts only this value.
        writeByte(writer, 4)

        writeByte(writer, connectFlags.encode())
        writeShort(writer, keepAlive.toUInt())
        writeString(writer, clientID)

        // If a flag is set but its field is null, the null is rethrown as a ProtocolException with
        // MALFORMED_PACKET. The two will fields share one flag, so both must be non-null.
        try {
            if (connectFlags.willFlag) {
                val topic = willTopic ?: throw NullPointerException()
                writeString(writer, topic)
                val message = willMessage ?: throw NullPointerException()
                writeBinary(writer, message)
            }
        } catch (e: NullPointerException) {
            throw ProtocolException(ReasonCode.MALFORMED_PACKET)
        }

        try {
            if (connectFlags.userNameFlag) {
                val name = userName ?: throw NullPointerException()
                writeString(writer, name)
            }
        } catch (e: NullPointerException) {
            throw ProtocolException(ReasonCode.MALFORMED_PACKET)
        }

        try {
            if (connectFlags.passwordFlag) {
                val bytes = password ?: throw NullPointerException()
                writeBinary(writer, bytes)
            }
        } catch (e: NullPointerException) {
            throw ProtocolException(ReasonCode.MALFORMED_PACKET)
        }

        return buildPacket(writer, PacketType.CONNECT, 0)
    }

    companion object : PacketDecoder {
        override fun decode(flags: Int, data: ByteArray): ConnectPacket {

            val reader = ByteReader(data)
            val protocolName = readString(reader)
            if (protocolName != "MQTT") 
                throw ProtocolException(ReasonCode.UNSUPPORTED_PROTOCOL_VERSION)

            // Masking with 0xFF turns the signed byte into the range 0..255. For example, byte
            // 0x84 becomes 132 rather than -124.
            val protocolVersion = reader.readByte().toInt() and 0xFF
            if (protocolVersion != 4) {
                throw ProtocolException(ReasonCode.UNSUPPORTED_PROTOCOL_VERSION)
            }

            // Flags are decoded before the payload because they decide which optional fields
            // follow.
            val connectFlags = ConnectFlags.decode(reader.readByte().toInt() and 0xFF)
            val keepAlive = readShort(reader)
            val clientId = readString(reader)
            // The order of the reads must match the write order in toBytes. A field whose flag is
            // clear is not read and stays null.
            val willTopic = if (connectFlags.willFlag) readString(reader) else null
            val willPayload = if (connectFlags.willFlag) readBinary(reader) else null
            val userName = if (connectFlags.userNameFlag) readString(reader) else null
            val password = if (connectFlags.passwordFlag) readBinary(reader) else null

            return ConnectPacket(protocolName, connectFlags, keepAlive, clientId, willTopic, willPayload, userName, password)
        }
    }
}
