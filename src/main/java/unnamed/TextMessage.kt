/*
 * Encodes a D1 text message as bytes or base64 and decodes it from a hex string. The layout is the
 * D1 tag, a 4-byte timestamp, a location block or one zero byte, a 5-byte receiver number and GBK
 * text filling the rest; parseBytes reads that same order and overwrites each field.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime

/**
 * 大众消费系统文本消息(D1)
 */
class TextMessage(
    /** 发送时间戳, 秒, 单位: 北京时间 */
    var timestampSecond: Int = 0,
    /** 位置数据(可选) */
    var location: GeoLocation2? = null,
    /** 接收方手机号 */
    var receiver: String = "",
    /** 消息内容 */
    var content: String = ""
) : Message {
    override fun toBase64(): String = toByteArray().toBase64()

    override fun toByteArray(): ByteArray = byteArrayOf(0xD1.toByte())
        .plus(timestampSecond.toBytes(4))
        .let { if (location != null) it.plus(location!!.toByteArray()) else it.plus(0) }
        .plus(receiver.toLong().toMinimalBytes(5))
        .plus(content.toGbkByteArray())

    /**
     * Any exception from hex decoding or parsing gives false instead of propagating.
     */
    override fun parse(str: String): Boolean = runCatching {
        parseBytes(str.fromHex())
    }.getOrDefault(false)

    fun parseBytes(data: ByteArray): Boolean {
        if (data.isEmpty()) return false
        val body = DataBuffer.wrap(data)
        if (body.readByte() != 0xD1.toByte()) return false
        // 10 = 4 timestamp bytes + 1 location flag + 5 receiver bytes, the least a message without
        // location needs.
        if (body.remaining() < 10) return false
        timestampSecond = body.readBytes(4).toUInt()
        if (body.readByte() != 0.toByte()) {
            // Step back so the flag byte is read as part of the location block
            body.seek(body.position() - 1)
            // After stepping back, 13 = 8 location bytes + 5 receiver bytes must remain.
            if (body.remaining() < 13) return false
            location = GeoLocation2().apply {
                parseBytes(body.readBytes(8))
            }
        } else {
            location = null
        }
        receiver = body.readBytes(5).toULong().toString()
        // Content is empty when nothing follows the receiver.
        content = body.remainingBytes().toGBKString()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMessage) return false

        if (timestampSecond != other.timestampSecond) return false
        if (location != other.location) return false
        if (receiver != other.receiver) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestampSecond.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + receiver.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("大众消费系统文本消息(D1)").append('\n')
        append("[1] 发送时间戳(timestampSecond)=北京时间 $timestampSecond 秒, ${timestampSecond.timeSecondsToSystemDateTime()};").append('\n')
        append("[2] 位置数据(location)=${location?.toString() ?: "无"};").append('\n')
        append("[3] 接收方手机(receiver)=$receiver;").append('\n')
        append("[4] 消息内容(content)=$content;").append('\n')
    }
}
