/*
 * Holds a voice message with command 51 and converts it to and from bytes. parseBody fills the
 * fields from a body buffer, and toByteArray writes a header followed by the fields in the same
 * order. equals, hashCode and toString cover every field. The timestamp is kept in milliseconds
 * but sent as whole seconds in four bytes. The location block is optional and is marked by a flag
 * byte, and the voice data takes whatever bytes remain after the level.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

class VoiceMessage4(
    /** [1] 发送时间戳(毫秒) */
    var timestamp: Long = 0L,
    /** [2] 发送者账号 */
    var sender: Long = 0L,
    /** [3] 接收者账号 */
    var receiver: Long = 0L,
    /** [4] 位置数据 */
    var locationData: GpsFix? = null,
    /** [5] 压缩等级 */
    var level: Int = 10,
    /** [6] 语音数据 */
    var voiceData: ByteArray = byteArrayOf(),
) :
    BaseMessage(cmd = 51) {

    /**
     * Reads the fields in wire order. It returns false only when the location flag is set but
     * fewer than 14 bytes follow, and by that point timestamp, sender and receiver have already
     * been overwritten.
     */
    override fun parseBody(data: ByteArray): Boolean {
        val reader = ByteReader.reader(data)
        // [1] 发送时间戳(毫秒)
        timestamp = reader.readBytes(4).bytesToLong() * 1000L
        // [2] 发送者账号
        sender = reader.readBytes(4).bytesToLong()
        // [3] 接收者账号
        receiver = reader.readBytes(4).bytesToLong()
        // [4] 是否包含位置数据
        val hasLocation = reader.readUByte() == 1
        // [5] 当前 GPS 数据
        if (hasLocation) {
            if (reader.remaining() < 14) return false
            val location = GpsFix()
            location.parseBytes(reader.readBytes(14))
            locationData = location
        } else {
            // Clearing the location here stops a reused instance from keeping the location of an
            // earlier parse.
            locationData = null
        }
        // [6] 压缩等级
        level = reader.readUByte()
        // [7] 语音数据
        voiceData = reader.toByteArray()
        return true
    }

    @Suppress("DuplicatedCode")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as VoiceMessage4
        if (timestamp != other.timestamp) return false
        if (sender != other.sender) return false
        if (receiver != other.receiver) return false
        if (locationData != other.locationData) return false
        if (level != other.level) return false
        // Arrays compare by content, which matches contentHashCode in hashCode, so equal messages
        // hash equally.
        if (!voiceData.contentEquals(other.voiceData)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + receiver.hashCode()
        result = 31 * result + (locationData?.hashCode() ?: 0)
        result = 31 * result + level
        result = 31 * result + voiceData.contentHashCode()
        return result
    }

    override fun toByteArray(): ByteArray {
        // Integer division truncates, so 1500 ms is sent as 1 second and parses back as 1000 ms.
        val timestampBytes = (timestamp / 1000).toMinimalBytes(4)
        val senderBytes = sender.toMinimalBytes(4)
        val receiverBytes = receiver.toMinimalBytes(4)
        val locationBytes = locationData?.toByteArray() ?: byteArrayOf()
        // 计算总长度: 固定字段共 17 字节 + 位置数据 + 语音数据
        val totalLength = locationBytes.size + 17 + voiceData.size
        val writer = ByteReader.writer(totalLength)
        writer.writeBytes(header())
        writer.writeBytes(timestampBytes)
        writer.writeBytes(senderBytes)
        writer.writeBytes(receiverBytes)
        // The flag depends on the encoded bytes rather than on a null check, so a location that
        // encodes to zero bytes is sent as absent.
        writer.writeByte(if (locationBytes.isNotEmpty()) 1.toByte() else 0.toByte())
        writer.writeBytes(locationBytes)
        // 写入压缩等级
        writer.writeByte(level.toByte())
        // 写入语音数据
        writer.writeBytes(voiceData)
        writer.finish()
        return writer.toByteArray()
    }

    override fun toString(): String {
        return buildString {
            append("Ocean760 语音消息(33)").append('\n')
            append(describe())
            // The timestamp is shown both as raw milliseconds and as a system date-time.
            append("[3] 发送时间戳(timestamp)=$timestamp 毫秒, ${timestampToSystemDateTime(timestamp)};")
                .append('\n')
            append("[4] 发送者账号(sender)=$sender;").append('\n')
            append("[5] 接收者账号(receiver)=$receiver;").append('\n')
            append("[6] 位置数据(locationData)=${locationData?.toString() ?: "无"};").append('\n')
            append("[7] 压缩等级(level)=$level;").append('\n')
            append("[8] 语音数据(voiceData)=${voiceData.formatBytesInHex()};").append('\n')
        }
    }

}
