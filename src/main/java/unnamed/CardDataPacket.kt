/*
 * Reads and writes one message whose body is a 4-byte card number followed by a self-check
 * payload. parseBody takes the card number, then decodes every remaining byte both as raw text and
 * as a DeviceSelfCheckFCC5. toByteArray writes the header, the card number and the payload's own
 * encoding, in that order. toString prints a numbered dump.
 */
package unnamed

/**
 * 平台转发浮标自检数据包
 *
 * 上游指令：0x0034
 *
 * @property cardId 北斗卡号，4Byte
 * @property dataRaw 自检数据原始内容
 * @property data 自检数据
 */
public data class CardDataPacket(
    var cardId: Long = 0L, // 4Byte
    var dataRaw: String = "",
    var data: DeviceSelfCheckFCC5 = DeviceSelfCheckFCC5()
) : BaseMessage(cmd = 0x34) {
    override fun parseBody(data: ByteArray): Boolean {
        val packet = BinaryStream.wrap(data)
        cardId = ByteUtils.bytesToLong(packet.readBytes(4))
        // Everything after the card number is the payload, and dataRaw and data are both built
        // from this same buffer.
        val buffer = packet.remainingBytes()
        dataRaw = ByteUtils.bytesToString(buffer)
        // If the payload fails to decode, parsing reports failure even though cardId and dataRaw
        // are already set.
        return this.data.decodeBytes(buffer)
    }

    override fun toByteArray(): ByteArray {
        val buffer = data.toByteArray()
        val packet = BinaryStream.allocate(7 + buffer.size)
        packet put headerBytes()
        packet put LongBytes.toMinimalBytes(cardId, 4)
        packet put buffer
        packet.flip()
        return packet.remainingBytes()
    }

    override fun toString(): String {
        return buildString {
            append("Ocean760 平台转发浮标自检数据(34)\n")
            append(describe())
            append("[3] 浮标北斗卡号(card)=${cardId};")
            append("\n")
            append("[4] 自检数据(data)=\n${data}")
            append("\n")
        }
    }
}
