/*
 * Builds and reads the binary body of an SOS message tagged 0xB6: timestamp, sender, a 14-byte
 * position fix, battery, length-prefixed GBK text and an optional level byte with voice data.
 * toByteArray starts the buffer with toByteArray2() and then writes the fields in the same order
 * parseBody reads them. The content passes through hex and toSymbols on the way out and through
 * hex and toSymbolsCopy on the way in.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

class SosMessage2(
    var timestamp: Long = 0L,
    var sender: Long = 0L,
    var locationData: GpsFix = GpsFix(),
    var battery: Int = 0,
    var content: String = "",
    var level: Int = 10,
    var voiceData: ByteArray = ByteArray(0)
) : BaseMessage(cmd = MAIN_TYPE) {

    companion object {
        const val MAIN_TYPE: Byte = 0xB6.toByte()
    }

    override fun parseBody(data: ByteArray): Boolean {
        val r = unnamed.ByteReader3.wrap(data)
        // The wire holds whole seconds. toByteArray divides by 1000, so 1500 ms is sent as 1 and
        // read back as 1000.
        timestamp = unnamed.ByteUtils4.bytesToLong(r.readBytes(4)) * 1000L        // seconds to milliseconds
        sender = unnamed.ByteUtils4.bytesToLong(r.readBytes(3))
        locationData.parseBytes(r.readBytes(14))
        battery = r.readUByte()
        val contentLen = unnamed.ByteUtils4.bytesToInt(r.readBytes(2))
        // A declared content length longer than the bytes left fails the parse, and fields already
        // read keep their new values.
        if (r.remaining() < contentLen) return false
        content = unnamed.GbkCodec.decode(unnamed.ByteStrings.hexToBytes(unnamed.ByteUtils4.toHexString(r.readBytes(contentLen)).toSymbolsCopy()))
        // Level and voice data are read only when at least two bytes remain, which matches
        // toByteArray writing them only for non-empty voice data. A single trailing byte is
        // ignored, and level and voiceData then keep their earlier values.
        if (r.remaining() > 1) {
            level = r.readUByte()
            voiceData = r.readRemaining()
        }
        return true
    }

    override fun toByteArray(): ByteArray {
        val originalContentBytes = GbkCodec.encode(content)
        val compressedContentBytes = ByteStrings.hexToBytes(ByteUtils4.toHexString(originalContentBytes).toSymbols())
        val size =
            27 + compressedContentBytes.size + (if (voiceData.isEmpty()) 0 else (1 + voiceData.size))
        val b = ByteReader3.wrap(ByteArray(size))
        b.writeBytes(toByteArray2())
        b.writeBytes(unnamed.VarLengthBytes.toMinimalBytes(timestamp / 1000, 4))     // milliseconds to seconds
        b.writeBytes(unnamed.VarLengthBytes.toMinimalBytes(sender, 3))
        b.writeBytes(locationData.toByteArray())
        // toByte keeps only the low 8 bits, so 300 is written as 44, while parseBody reads back a
        // value from 0 to 255.
        b.writeByte(battery.toByte())
        b.writeBytes(unnamed.IntBytes.toBytes(compressedContentBytes.size, 2))
        if (compressedContentBytes.isNotEmpty()) {
            b.writeBytes(compressedContentBytes)
        }
        if (voiceData.isNotEmpty()) {
            b.writeByte(level.toByte())
            b.writeBytes(voiceData)
        }
        b.rewind()
        return b.readRemaining()
    }

    override fun toString() = buildString {
        append("EIM SOS(B6)").appendLine()
        append(describe())
        appendLine("[3] 时间戳(timestamp)=$timestamp 毫秒, ${timestampToSystemDateTime(timestamp)};")
        appendLine("[4] 发送者账号(sender)=$sender;")
        appendLine("[5] 位置数据(locationData)=$locationData;")
        appendLine("[6] 电量(battery)=$battery%;")
        if (content.isNotEmpty()) {
            appendLine("[7] 消息内容(content)=$content;")
            // Level and voice data are printed only when content is also non-empty.
            if (voiceData.isNotEmpty()) {
                appendLine("[8] 压缩等级(level)=$level;")
                appendLine("[9] 语音数据(voiceData)=${ByteUtils4.toHexString(voiceData)};")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance never equals a SosMessage2.
        if (other == null || SosMessage2::class.java != other::class.java) return false

        other as SosMessage2

        if (timestamp != other.timestamp) return false
        if (sender != other.sender) return false
        if (locationData != other.locationData) return false
        if (battery != other.battery) return false
        if (content != other.content) return false
        if (level != other.level) return false
        // voiceData is compared by content, and hashCode uses contentHashCode to match.
        if (!voiceData.contentEquals(other.voiceData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + locationData.hashCode()
        result = 31 * result + battery
        result = 31 * result + content.hashCode()
        result = 31 * result + level
        result = 31 * result + voiceData.contentHashCode()
        return result
    }
}
