/*
 * Builds and reads an E1 voice frame made of a 0xE1 marker byte, a four-byte timestamp in seconds,
 * a one-byte segment index and then the voice bytes. parse converts hex to bytes and returns false
 * on any Throwable. parseFrame overwrites the fields only after the marker and length checks pass.
 * equals and hashCode compare voiceData by content, not by reference.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime

class VoicePacket(
    var timestampSecond: Int = 0,
    var index: Int = 1,
    var voiceData: ByteArray = byteArrayOf(),
) : Message {
    override fun toByteArray(): ByteArray {
        return byteArrayOf(0xE1.toByte()) +
                timestampSecond.toBytes(4) +
                index.toBytes(1) +
                voiceData
    }

    override fun toHexString(): String {
        return toByteArray().toHex(false)
    }

    override fun parse(str: String): Boolean = try {
        parseFrame(str.hexToBytes())
    } catch (e: Throwable) {
        false
    }

    fun parseFrame(data: ByteArray): Boolean {
        if (data.isEmpty()) return false
        val reader = ByteReader.wrap(data)
        if (reader.readByte() != 0xE1.toByte()) return false
        // After the marker, the frame needs 4 timestamp bytes, 1 index byte and at least 1 voice
        // byte. So a 6-byte frame, such as one built with empty voiceData, returns false.
        if (reader.remaining() < 6) return false
        timestampSecond = reader.readBytes(4).toIntValue()
        index = reader.readByte().toUnsignedInt()
        voiceData = reader.readRemaining()
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("ZBYS系统语音非首包消息(E1)")
        sb.appendLine("[1] 发送时间戳(timestampSecond)=$timestampSecond 秒, ${timestampSecond.timeSecondsToSystemDateTime()};")
        sb.appendLine("[2] 分包序号(index)=$index;")
        sb.appendLine("[3] 语音数据(voiceData)=${voiceData.toHex()};")
        return sb.toString()
    }

    override fun hashCode(): Int {
        var result = timestampSecond
        result = 31 * result + index
        result = 31 * result + voiceData.contentHashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoicePacket) return false
        if (timestampSecond != other.timestampSecond) return false
        if (index != other.index) return false
        if (!voiceData.contentEquals(other.voiceData)) return false
        return true
    }
}
