/*
 * Represents the 0xB7 message that forwards a text to a mobile number, decoding its binary body in
 * parseBody and encoding it in toByteArray. Both sides use the same layout: a 4-byte time in
 * seconds, a 3-byte sender, a 5-byte phone number, a location flag byte, 14 optional location
 * bytes, then GBK content run through a hex-string symbol conversion. toString prefixes the header
 * description from describe().
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * 发送手机短信转发普通消息(0xB7)
 */
class SmsForwardMessage(
    var timestamp: Long = 0, // 毫秒
    var sender: Long = 0, // 发送者账号
    var receiverPhone: String = "", // 接收者手机号
    var locationData: GpsFix? = null, // 位置数据
    var content: String = "" // 消息内容
) : BaseMessage(cmd = 0xB7.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        // Fields are read in wire order; the phone number becomes the decimal text of a 5-byte
        // integer, so any leading zero is lost.
        val reader = ByteReader3.wrap(data)

        // 发送日期时间
        timestamp = ByteUtils4.bytesToLong(reader.read(4)) * 1000
        // 发送者账号
        sender = ByteUtils4.bytesToLong(reader.read(3))
        // 接收者手机号
        receiverPhone = ByteUtils4.bytesToLong(reader.read(5)).toString()
        // 位置数据标记
        val flag = reader.readUByte()
        // Only flag 1 means location bytes follow, and fewer than 14 remaining bytes rejects the
        // body; any other flag clears locationData.
        if (flag == 1) {
            if (reader.remaining() < 14) return false
            // 位置数据
            locationData = GpsFix().also { it.parseBytes(reader.read(14)) }
        } else {
            locationData = null
        }
        // 消息内容
        content = GbkCodec.decodeGbk(
            ByteStrings.hexToBytes(
                ByteUtils4.bytesToString(reader.toByteArray()).toSymbols()
            )
        )

        return true
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsForwardMessage) return false

        if (timestamp != other.timestamp) return false
        if (sender != other.sender) return false
        if (receiverPhone != other.receiverPhone) return false
        if (locationData != other.locationData) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + receiverPhone.hashCode()
        result = 31 * result + (locationData?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        return result
    }

    /**
     * Content goes from GBK bytes to a hex-style string, through the symbol conversion and back to
     * bytes; parseBody runs these steps in reverse.
     */
    override fun toByteArray(): ByteArray {
        // 消息内容 GBK 转字节数组
        val contentBytes = GbkCodec.encodeGbk(content)
        // 消息内容转义
        val escapedString = ByteUtils4.bytesToString(contentBytes).toSymbolsCopy()
        // 转义字符串转字节数组
        val contentEscapedBytes = ByteStrings.hexToBytes(escapedString)

        val locationDataBytes = locationData?.toByteArray() ?: ByteArray(0)
        val array = ByteArray(locationDataBytes.size + 16 + contentEscapedBytes.size)
        val writer = ByteReader3.wrap(array)
        writer.write(toByteArray2())
        // Milliseconds are truncated to seconds, so 1500 ms is sent as 1 and parses back as 1000.
        val timestampSeconds = timestamp / 1000
        writer.write(VarLengthBytes.toMinimalBytes(timestampSeconds, 4))
        writer.write(VarLengthBytes.toMinimalBytes(sender, 3))
        // toLong throws NumberFormatException unless receiverPhone parses as a Long.
        writer.write(VarLengthBytes.toMinimalBytes(receiverPhone.toLong(), 5))
        val hasLocation = if (locationDataBytes.isEmpty()) 1 else 0
        // The flag written is 1 when location bytes exist and 0 otherwise, which is the value
        // parseBody checks.
        writer.writeByte((hasLocation xor 1).toByte())
        writer.write(locationDataBytes)
        writer.write(contentEscapedBytes)
        writer.flush()
        return writer.toByteArray()
    }

    override fun toString(): String = buildString {
        appendLine("EIM 发送手机短信转发普通消息(B7)")
        append(describe())
        appendLine("[3] 发送时间戳(timestamp)=$timestamp 毫秒, ${timestampToSystemDateTime(timestamp)};")
        appendLine("[4] 发送者账号(sender)=$sender;")
        appendLine("[5] 接收者手机号(receiverPhone)=$receiverPhone;")
        appendLine("[6] 位置数据(locationData)=${locationData ?: "无"};")
        appendLine("[7] 消息内容(content)=$content;")
    }
}
