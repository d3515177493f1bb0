/*
 * Models the B5 safety-report message as a fixed binary layout that parseBody reads and
 * toByteArray writes in the same field order after the header. The timestamp travels as whole
 * seconds in 4 bytes and is held here in milliseconds. Then come sender (3 bytes), location (14),
 * battery (1), a 2-byte content length and the content bytes. The level byte and voice data trail
 * the content and appear together or not at all. equals and hashCode cover only the fields
 * declared here, with voiceData compared by content.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * EIM 报平安(B5)
 */
class EimB5Message(
    /**
     * [3] 时间戳（毫秒）
     */
    var timestamp: Long = 0L,
    /**
     * [4] 发送者账号
     */
    var sender: Long = 0L,
    /**
     * [5] 位置数据
     */
    var locationData: GpsFix = GpsFix(),
    /**
     * [6] 电量
     */
    var battery: Int = 0,
    /**
     * [7] 消息内容
     */
    var content: String = "",
    /**
     * [8] 压缩等级
     */
    var level: Int = 10,
    /**
     * [9] 语音数据
     */
    var voiceData: ByteArray = byteArrayOf()
) : BaseMessage(cmd = 0xB5.toByte()) {

    /**
     * Fields are read in wire order, so each read starts where the previous one ended. Returns
     * false only when fewer bytes remain than the content length announces.
     */
    override fun parseBody(data: ByteArray): Boolean {
        val r = ByteCursor.wrap(data)
        // Seconds become milliseconds, so a wire value of 100 gives 100000.
        this.timestamp = r.read(4).toLong() * 1000
        this.sender = r.read(3).toLong()
        this.locationData.parseBytes(r.read(14))
        this.battery = r.readUByte()
        val contentLen = r.read(2).toInt()
        if (r.remaining() < contentLen) {
            return false
        }
        // The content bytes pass through hex, the toSymbolsCopy mapping and back to bytes before
        // GBK decoding, mirroring the toSymbols step in toByteArray.
        this.content = r.read(contentLen).toHex().toSymbolsCopy().hexToBytes().decodeGbk()
        // Level and voice are read only when at least two bytes remain. A single trailing byte is
        // ignored, and level keeps its previous value.
        if (r.remaining() > 1) {
            this.level = r.readUByte()
            this.voiceData = r.readRemaining()
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EimB5Message

        if (timestamp != other.timestamp) return false
        if (sender != other.sender) return false
        if (locationData != other.locationData) return false
        if (battery != other.battery) return false
        if (content != other.content) return false
        if (level != other.level) return false
        if (!voiceData.contentEquals(other.voiceData)) return false

        return true
    }

    /**
     * voiceData uses contentHashCode, matching the contentEquals check in equals.
     */
    override fun hashCode(): Int {
        var result: Int = timestamp.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + locationData.hashCode()
        result = 31 * result + battery
        result = 31 * result + content.hashCode()
        result = 31 * result + level
        result = 31 * result + voiceData.contentHashCode()
        return result
    }

    override fun toByteArray(): ByteArray {
        val content = content.encodeGbk()
        val contentHex = content.toHex().toSymbols().hexToBytes()

        // 27 covers the header plus the fixed fields (4+3+14+1+2 = 24 bytes), and voice adds its
        // length plus one level byte. For example, 6 content bytes and 100 voice bytes give
        // 27+6+101 = 134.
        val len = 27 + contentHex.size +
                if (voiceData.isNotEmpty()) voiceData.size + 1 else 0
        val w = ByteCursor.wrap(ByteArray(len))
        w.write(headerBytes())
        // Sub-second milliseconds are dropped, so 1500 ms is written as 1 and parses back as 1000.
        w.write((timestamp / 1000).toMinimalBytes(4))
        w.write(sender.toMinimalBytes(3))
        w.write(locationData.toByteArray())
        w.writeByte(battery.toByte())
        // The length field counts the converted bytes written next, not the raw GBK bytes.
        w.write(contentHex.size.toBytes(2))
        if (contentHex.isNotEmpty()) {
            w.write(contentHex)
        }
        if (voiceData.isNotEmpty()) {
            w.writeByte(level.toByte())
            w.write(voiceData)
        }
        // Rewinding lets readRemaining return the whole buffer from the header onward.
        w.rewind()
        return w.readRemaining()
    }

    override fun toString(): String {
        return buildString {
            append("EIM 报平安(B5)").append('\n')
            append(describe())
            append("[3] 时间戳(timestamp)=${timestamp} 毫秒, ${timestampToSystemDateTime(timestamp)};").append('\n')
            append("[4] 发送者账号(sender)=${sender};").append('\n')
            append("[5] 位置数据(locationData)=${locationData};").append('\n')
            append("[6] 电量(battery)=${battery}%;").append('\n')
            // Level and voice are printed only when both content and voice data are non-empty.
            if (content.isNotEmpty()) {
                append("[7] 消息内容(content)=${content};").append('\n')
                if (voiceData.isNotEmpty()) {
                    append("[8] 压缩等级(level)=${level};").append('\n')
                    append("[9] 语音数据(voiceData)=${voiceData.toHex()};").append('\n')
                }
            }
        }
    }
}
