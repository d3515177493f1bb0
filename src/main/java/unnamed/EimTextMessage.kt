/*
 * Encodes and decodes the B2 text message as bytes. toByteArray writes the header, a timestamp in
 * seconds, the 3-byte sender and receiver, a location flag, an optional 14-byte GpsFix and the
 * converted GBK content. parseBody reads the same fields back in the same order, starting after
 * the header.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * @description: 文本消息
 * @param timestamp 发送时间戳 (毫秒)
 * @param sender 发送者账号 (3字节)
 * @param receiver 接收者账号 (3字节)
 * @param location 位置数据 (可选)
 * @param content 消息内容 (可变长度)
 */
data class EimTextMessage(
    var timestamp: Long = 0,
    var sender: Long = 0,
    var receiver: Long = 0,
    var location: GpsFix? = null,
    var content: String = "",
) : BaseMessage(cmd = 0xB2.toByte()) {
    /**
     * @description: 编码
     */
    override fun toByteArray(): ByteArray {
        val contentBytes = content.encodeGbk()
        val convertedContentBytes = contentBytes.toHex().toSymbols().hexToBytes()
        val locationBytes = location?.toByteArray() ?: byteArrayOf()
        // 头部及固定字段共 14 字节
        val buffer = BytesBuffer.wrap(ByteArray(locationBytes.size + 14 + convertedContentBytes.size))
        buffer.write(headerBytes())
        // Milliseconds are stored as whole seconds, e.g. 12345678 ms becomes 12345, so sub-second
        // precision is lost on a round trip.
        buffer.write((timestamp / 1000).toMinimalBytes(4))
        buffer.write(sender.toMinimalBytes(3))
        buffer.write(receiver.toMinimalBytes(3))
        // The flag lets parseBody know whether 14 location bytes follow before the content.
        buffer.writeByte((if (locationBytes.isNotEmpty()) 1 else 0).toByte())
        buffer.write(locationBytes)
        buffer.write(convertedContentBytes)
        // Rewinding to the start makes readRemaining return the whole encoded message.
        buffer.rewind()
        return buffer.readRemaining()
    }

    /**
     * @description: 解码
     */
    override fun parseBody(data: ByteArray): Boolean {
        val reader = BytesBuffer.wrap(data)
        // Seconds are scaled back to milliseconds to match the timestamp field's unit.
        timestamp = reader.read(4).toLong() * 1000
        sender = reader.read(3).toLong()
        receiver = reader.read(3).toLong()
        if (reader.readUByte() == 1) {
            // A truncated location returns false, but the timestamp, sender and receiver read
            // above are already overwritten.
            if (reader.remaining() < 14) return false
            location = GpsFix().apply { parseBytes(reader.read(14)) }
        } else {
            location = null
        }
        val contentBytes = reader.readRemaining()
        // Reverses the encoding step, using toSymbolsCopy in place of toSymbols before GBK
        // decoding.
        val convertedContent = contentBytes.toHex().toSymbolsCopy().hexToBytes().decodeGbk()
        content = convertedContent
        return true
    }

    /**
     * @description: 描述
     */
    override fun toString() =
        buildString {
            appendLine("EIM 文本消息(B2)")
            append(describe())
            appendLine("[3] 发送时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};")
            appendLine("[4] 发送者账号(sender)=$sender;")
            appendLine("[5] 接收者账号(receiver)=$receiver;")
            appendLine("[6] 位置数据(locationData)=${location?.toString() ?: "无"};")
            appendLine("[7] 消息内容(content)=$content;")
        }
}
