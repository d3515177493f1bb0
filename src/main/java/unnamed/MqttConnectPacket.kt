/*
 * Represents an MQTT 5 CONNECT packet and converts it to and from bytes. encode writes the
 * variable header first: protocol name, version 5, flags, keep-alive and CONNECT properties. It
 * then writes the payload: client id, the will block, user name and password. The result is
 * wrapped by buildPacket. decodePacket in the companion reads the same fields in the same order.
 * The connect flags decide which optional payload fields exist on both sides, and the two
 * property-id lists choose the ids each properties block is encoded or read with.
 */
package unnamed

/**
 * MQTT CONNECT 数据包。
 *
 * @property properties CONNECT 属性（协议标准定义）
 * @property willProperties Will 属性
 * @property willTopic 遗嘱主题（MQTT 标准字段）
 * @property willPayload 遗嘱负载（MQTT 标准字段）
 * @property userName 用户名
 * @property password 密码
 */
class MqttConnectPacket(
    protocolName: String,
    connectFlags: ConnectFlags,
    keepAlive: Int,
    clientID: String,
    val properties: MqttConnectionProperties,
    val willProperties: MqttConnectionProperties?,
    willTopic: String?,
    willPayload: ByteArray?,
    userName: String?,
    password: ByteArray?,
) : ConnectPacketBase(
    protocolName,
    ProtocolVersion.MQTT5.value,
    connectFlags,
    keepAlive,
    clientID,
    willTopic,
    willPayload,
    userName,
    password
), PacketEncoder {
    override fun encode(): ByteArray {
        val w = ByteWriter2()

        writeString(w, "MQTT")
        // Protocol level byte 5 marks MQTT 5; decodePacket rejects any other value.
        writeByte(w, 5)
        writeByte(w, connectFlags.getFlagsByte())
        writeUInt16(w, keepAlive.toUInt())

        w.writeBytes(encodeProperties(properties, connectPropertyIds))

        writeString(w, clientID)

        try {
            // When the will flag is set, the will properties, topic and payload must all be
            // non-null. A missing one raises a NullPointerException, which is rethrown as
            // MALFORMED_PACKET; user name and password below are handled the same way.
            if (connectFlags.getWillFlag()) {
                w.writeBytes(encodeProperties(willProperties!!, willPropertyIds))
                writeString(w, willTopic!!)
                writeBinary(w, willPayload!!)
            }
        } catch (e: NullPointerException) {
            throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
        }

        try {
            if (connectFlags.getUserNameFlag()) writeString(w, userName!!)
        } catch (e: NullPointerException) {
            throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
        }

        try {
            if (connectFlags.getPasswordFlag()) writeBinary(w, password!!)
        } catch (e: NullPointerException) {
            throw ReasonCodeException(ReasonCode.MALFORMED_PACKET)
        }

        return buildPacket(w, PacketType.CONNECT, 0)
    }


    companion object:PacketDecoder2 {
        /**
         * Property ids given to the CONNECT properties block by both encode and decodePacket;
         * USER_PROPERTY appears in this list and in the will list.
         */
        private val connectPropertyIds: List<PropertyId> = listOf(
            PropertyId.SESSION_EXPIRY_INTERVAL,
            PropertyId.AUTHENTICATION_METHOD,
            PropertyId.AUTHENTICATION_DATA,
            PropertyId.REQUEST_PROBLEM_INFORMATION,
            PropertyId.REQUEST_RESPONSE_INFORMATION,
            PropertyId.RECEIVE_MAXIMUM,
            PropertyId.TOPIC_ALIAS_MAXIMUM,
            PropertyId.USER_PROPERTY,
            PropertyId.MAXIMUM_PACKET_SIZE,
        )

        private val willPropertyIds: List<PropertyId> = listOf(
            PropertyId.PAYLOAD_FORMAT_INDICATOR,
            PropertyId.MESSAGE_EXPIRY_INTERVAL,
            PropertyId.CONTENT_TYPE,
            PropertyId.RESPONSE_TOPIC,
            PropertyId.CORRELATION_DATA,
            PropertyId.WILL_DELAY_INTERVAL,
            PropertyId.USER_PROPERTY,
        )

        override fun decodePacket(type: Int, data: ByteArray): MqttConnectPacket {
            checkVersion(type)
            val r = ByteReader2(data)
            val protocolName = readString(r)
            // Any protocol name other than "MQTT" is reported as UNSUPPORTED_PROTOCOL_VERSION.
            if (protocolName != "MQTT") throw ReasonCodeException(ReasonCode.UNSUPPORTED_PROTOCOL_VERSION)
            // The 0xff mask reads the byte as unsigned, so 0x85 gives 133 rather than -123, and it
            // still fails the check below.
            val protocolVersion = r.readByte().toInt() and 0xff
            if (protocolVersion != 5) throw ReasonCodeException(ReasonCode.UNSUPPORTED_PROTOCOL_VERSION)
            val flags = ConnectFlags.fromValue(r.readByte().toInt() and 0xff)
            val keepAlive = readUInt16(r)

            val properties = readProperties(r, connectPropertyIds)

            if (properties.getWillPayload() != null && properties.getReasonString() == null)
                throw ReasonCodeException(ReasonCode.PROTOCOL_ERROR)

            val clientId = readString(r)

            // Will fields are read only under the will flag, in the order properties, topic,
            // payload, matching encode.
            val willProperties = if (flags.getWillFlag()) readProperties(r, willPropertyIds) else null
            val willTopic = if (flags.getWillFlag()) readString(r) else null
            val willPayload = if (flags.getWillFlag()) readBinary(r) else null

            val userName = if (flags.getUserNameFlag()) readString(r) else null
            val password = if (flags.getPasswordFlag()) readBinary(r) else null

            return MqttConnectPacket(
                protocolName,
                flags,
                keepAlive,
                clientId,
                properties,
                willProperties,
                willTopic,
                willPayload,
                userName,
                password
            )
        }
    }
}
