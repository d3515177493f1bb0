/*
 * Binary B0 voice message that carries a timestamp, sender and receiver ids, a compression level
 * and the raw voice bytes after the shared message header. parseBody reads the body fields in wire
 * order and toByteArray writes the header followed by the same fields. The timestamp is kept in
 * milliseconds but sent as seconds.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

class VoiceMessage (
    var timestamp: Long = 0L,

    var senderId: Long = 0L,

    var receiverId: Long = 0L,

    var level: Int = 10,

    var voiceData: ByteArray = ByteArray(0),
): BaseMessage(cmd = 0xB0.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        with(ByteReader3.wrap(data)) {
            // The wire holds 4 bytes of seconds, so 1700000000 becomes 1700000000000 ms.
            timestamp = ByteUtils4.toLong(readBytes(4)) * 1000L  // 转换为毫秒
            senderId = ByteUtils4.toLong(readBytes(3))
            receiverId = ByteUtils4.toLong(readBytes(3))
            // The level is read unsigned, so it is in the range 0..255.
            level = readUnsignedByte()
            // Whatever follows the fixed fields is taken as the voice payload, and it may be
            // empty.
            voiceData = toBytes()
        }
        return true
    }

    override fun toByteArray(): ByteArray {
        // The buffer holds 14 bytes plus the voice data, and the four fixed body fields use 4 + 3
        // + 3 + 1 = 11 of those 14 bytes.
        val writer = ByteReader3.wrap(ByteArray(14 + voiceData.size))
        writer.write(toByteArray2())
        // Integer division drops the sub-second part, so 1500 ms is sent as 1 s and parses back as
        // 1000 ms.
        writer.write(VarLengthBytes.toMinimalBytes(timestamp / 1000, 4))  // 转换为秒
        writer.write(VarLengthBytes.toMinimalBytes(senderId, 3))
        writer.write(VarLengthBytes.toMinimalBytes(receiverId, 3))
        // A level of 200 is stored as the signed byte -56 and reads back as 200.
        writer.writeByte(level.toByte())
        writer.write(voiceData)
        writer.finish()
        return writer.toBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matches only the exact class, so an instance of a subclass is never equal to this
        // message.
        if (other == null || javaClass != other.javaClass) return false

        other as VoiceMessage

        return when {
            timestamp != other.timestamp -> false
            senderId != other.senderId -> false
            receiverId != other.receiverId -> false
            level != other.level -> false
            // contentEquals compares the bytes themselves, because == on arrays compares only
            // references.
            !voiceData.contentEquals(other.voiceData) -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return timestamp.hashCode()
            .times(31).plus(senderId.hashCode())
            .times(31).plus(receiverId.hashCode())
            .times(31).plus(level)
            .times(31).plus(voiceData.contentHashCode())
    }

    override fun toString(): String {
        return buildString {
            appendLine("EIM 语音消息(B0)")
            append(describe())
            appendLine("[3] 时间戳(timestamp)=${timestamp} 毫秒, ${timestampToSystemDateTime(timestamp)};")
            appendLine("[4] 发送者ID(senderId)=$senderId;")
            appendLine("[5] 接收者ID(receiverId)=$receiverId;")
            appendLine("[6] 压缩等级(level)=$level;")
            appendLine("[7] 语音数据(voiceData)=${ByteUtils4.toHex(voiceData)};")
        }

    }
}
