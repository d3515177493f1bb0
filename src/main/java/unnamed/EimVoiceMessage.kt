/*
 * Holds a B3 voice message between two accounts and converts it to and from bytes. parseBody reads
 * the body fields in a fixed order from a ByteReader, and toByteArray writes them in the same
 * order after headerBytes(). The timestamp is kept in milliseconds in memory but sent as seconds.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * @className EimVoiceMessage
 * @description  B3 发送语音。
 **/
class EimVoiceMessage @JvmOverloads constructor(
    timestamp: Long = 0,
    sender: Long = 0,
    receiver: Long = 0,
    location: GpsFix? = null,
    level: Int = 10,
    voiceData: ByteArray = byteArrayOf(),
) : BaseMessage(cmd = 0xB3.toByte()) {

    /** 发送时间，毫秒 */
    var timestamp = timestamp

    /** 发送者账号 */
    var sender = sender

    /** 接收者账号 */
    var receiver = receiver

    /** 位置数据, 可选（1字节标识 + 14字节） */
    var location: GpsFix? = location

    /** 压缩等级 */
    var level = level

    /** 语音数据 */
    var voiceData = voiceData

    /**
     * Body layout: 4-byte seconds, 3-byte sender, 3-byte receiver, a flag byte, 14 GPS bytes only
     * when the flag is 1, one level byte, then every remaining byte as voice data; 100 seconds on
     * the wire becomes 100000 ms.
     */
    override fun parseBody(data: ByteArray): Boolean {
        val reader = ByteReader.wrap(data)

        // /  发送时间
        timestamp = ByteUtils.bytesToLong(reader.readBytes(4)) * 1000
        // /  发送者账号
        sender = ByteUtils.bytesToLong(reader.readBytes(3))
        // /  接收者账号
        receiver = ByteUtils.bytesToLong(reader.readBytes(3))
        // /  位置模式
        if (reader.readUByte() == 1) {
            // A set flag with fewer than 14 bytes left returns false, but timestamp, sender and
            // receiver have already been overwritten by then.
            if (reader.remaining() < 14) {
                return false
            }
            val gps = GpsFix()
            gps.parseBytes(reader.readBytes(14))
            location = gps
        } else {
            location = null
        }
        level = reader.readUByte() // 压缩等级
        voiceData = reader.remainingBytes() // 语音数据

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EimVoiceMessage

        if (timestamp != other.timestamp) return false
        if (sender != other.sender) return false
        if (receiver != other.receiver) return false
        if (location != other.location) return false
        if (level != other.level) return false
        // Arrays compared with != compare references, so the voice data needs contentEquals, which
        // matches contentHashCode in hashCode.
        if (!voiceData.contentEquals(other.voiceData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + receiver.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + level
        result = 31 * result + voiceData.contentHashCode()
        return result
    }

    override fun toByteArray(): ByteArray {
        val loc = location?.toByteArray() ?: byteArrayOf()
        // The leading 3 is room for headerBytes(), followed by timestamp, sender, receiver, flag,
        // location, level and voice; with no location and 10 voice bytes the size is
        // 3+4+3+3+1+0+1+10 = 25.
        val len = 3 + 4 + 3 + 3 + 1 + loc.size + 1 + voiceData.size

        val writer = ByteReader.wrap(ByteArray(len))
        writer.writeBytes(headerBytes())
        // Integer division drops the milliseconds, so 100999 ms goes out as 100 s and parses back
        // as 100000.
        writer.writeBytes(
            VarLengthBytes.toMinimalBytes((timestamp / 1000), 4)
        )
        writer.writeBytes(VarLengthBytes.toMinimalBytes(sender, 3))
        writer.writeBytes(VarLengthBytes.toMinimalBytes(receiver, 3))
        // The flag is 1 only when location exists and encodes to a non-empty array, which is the
        // case parseBody reads back as a location.
        writer.writeByte((if (loc.isEmpty()) 0 else 1).toByte())
        writer.writeBytes(loc)
        writer.writeByte(level.toByte())
        writer.writeBytes(voiceData)
        writer.finish()
        return writer.remainingBytes()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("EIM 语音消息(B3)").append('\n')
        sb.append(describe())
        sb.append("[3] 发送时间戳(timestamp)=${timestamp} 毫秒, ${timestamp.timestampToSystemDateTime()};").append('\n')
        sb.append("[4] 发送者账号(sender)=${sender};").append('\n')
        sb.append("[5] 接收者账号(receiver)=${receiver};").append('\n')
        sb.append("[6] 位置数据(locationData)=${if (location == null) "无" else location.toString()};").append('\n')
        sb.append("[7] 压缩等级(level)=${level};").append('\n')
        sb.append("[8] 语音数据(voiceData)=${ByteUtils.toHex(voiceData)};").append('\n')
        return sb.toString()
    }
}
