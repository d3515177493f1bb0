/*
 * Reads and writes a D2 voice packet laid out as the type byte 0xD2, a 4-byte timestamp and a
 * 1-byte index. Only the packet with index 0 then carries a 1-byte total, either 8 location bytes
 * or a single 0x00, and a 5-byte receiver. All bytes after that are voice data. decodeBytes fills
 * this object's fields in place, toByteArray writes the same layout back, and parse feeds hex text
 * into decodeBytes.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime

/**
 * 大众消费系统语音消息(D2)
 *          语音分包为了发送完整语音
 */
class VoiceMessage3(
    /**
     * 发送时间戳
     * unsigned int, 4字节
     */
    var timestampSecond: Int = 0,
    /**
     * 主要用于多包收发语音
     * 这里的序号是本条语音消息被切成的数据包数目
     * unsigned int, 1字节
     */
    var total: Int? = null,
    /**
     * 这里的"序号"是标注此"数据包"是总数据包总数情况下的"序号"
     * 第一包 index = 0
     * 第二包 index = 1
     * .
     * .
     * .
     * 依以上规律递增
     * unsigned char, 1字节
     */
    var index: Int = 0,
    /**
     * 位置
     */
    var location: GeoLocation2? = null,
    /**
     * 接收方手机号
     * String, 5字节 定长
     */
    var receiver: String = "",
    /**
     * 语音数据
     */
    var voiceData: ByteArray = byteArrayOf()
) : Message {

    /**
     * Returns false on empty data, a wrong type byte or too few bytes. Fields assigned before a
     * failing check keep their new values.
     */
    fun decodeBytes(data: ByteArray): Boolean {
        if (data.isEmpty()) return false
        val reader = ByteReader3.from(data)

        val userMessageType = reader.readByte()
        if (userMessageType != 0xD2.toByte()) {
            return false
        }

        // The 4 timestamp bytes plus the index byte come to 5, so requiring 6 means at least one
        // byte must follow the index.
        if (reader.remaining() < 6) return false
        timestampSecond = reader.readBytes(4).toIntValue()
        index = reader.readByte().toUnsignedInt()

        if (index == 0) {
            // The 7 bytes are 1 for total, 1 for the marker and 5 for the receiver when no
            // location is present.
            if (reader.remaining() < 7) return false
            total = reader.readByte().toUnsignedInt()
            // 位置信息判断根据后一字节是否为0来
            val pre = reader.readByte()
            if (pre == 0.toByte()) {
                location = null
            }
            else {
                // 回退一个字节, 读取8字节的位置信息
                reader.seek(reader.position() - 1)
                // After the rewind the marker is the first location byte, so 13 is 8 location
                // bytes plus 5 receiver bytes. A location whose first byte is 0x00 decodes as
                // absent.
                if (reader.remaining() < 13) return false
                location = GeoLocation2().also {
                    it.parseBytes(reader.readBytes(8))
                }
            }
            // The 5 bytes are read as one number and kept as its decimal text.
            receiver = reader.readBytes(5).toLongValue().toString()
        }
        else {
            // Later packets carry no header fields, so these are cleared rather than left over
            // from an earlier decode.
            total = null
            location = null
            receiver = ""
        }
        voiceData = reader.readRemaining()
        return true
    }

    /**
     * Throws when index is 0 and total is null, or when receiver is not numeric text.
     */
    override fun toByteArray(): ByteArray {
        // TYPE
        var byteArray = byteArrayOf(0xD2.toByte()) + timestampSecond.toBytes(4)
        byteArray += index.toBytes(1)
        if (index == 0) {
            byteArray += total!!.toBytes(1)
            byteArray = if (location != null) byteArray + location!!.toByteArray() else byteArray + 0x00.toByte()
            byteArray += receiver.toLong().toMinimalBytes(5)
        }
        byteArray += voiceData
        return byteArray
    }

    override fun toBase64(): String {
        return toByteArray().toBase64()
    }

    /**
     * Expects hex text rather than Base64. Any exception from conversion or decoding becomes
     * false.
     */
    override fun parse(str: String): Boolean {
        return try {
            decodeBytes(str.hexToBytes())
        } catch (e: Throwable) {
            false
        }
    }

    override fun toString(): String {
        return buildString {
            append("大众消费系统语音消息(D2)")
            appendLine()
            append("[1] 发送时间戳(timestampSecond)=北京时间 ${timestampSecond} 秒, ${timestampSecond.timeSecondsToSystemDateTime()};")
            appendLine()
            append("[2] 分包序号(index)=${index};")
            appendLine()
            if (index == 0) {
                // 为0时才有后续字段
                append("[3] 分包总数(total)=${total};")
                appendLine()
                append("[4] 位置数据(location)=${location?.toString() ?: "无"};")
                appendLine()
                append("[5] 接收方手机(receiver)=${receiver};")
                appendLine()
                append("[6] 语音数据(voiceData)=${voiceData.toBase64()};")
                appendLine()
            }
            else {
                append("[3] 语音数据(voiceData)=${voiceData.toBase64()};")
                appendLine()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact classes are compared, so a subclass instance is never equal.
        if (other == null || VoiceMessage3::class.java != other::class.java) return false

        other as VoiceMessage3

        if (timestampSecond != other.timestampSecond) return false
        if (total != other.total) return false
        if (index != other.index) return false
        if (location != other.location) return false
        if (receiver != other.receiver) return false
        // Arrays are compared by content, which matches contentHashCode in hashCode.
        if (!voiceData.contentEquals(other.voiceData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestampSecond
        result = 31 * result + (total ?: 0)
        result = 31 * result + index
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + receiver.hashCode()
        result = 31 * result + voiceData.contentHashCode()
        return result
    }

}
