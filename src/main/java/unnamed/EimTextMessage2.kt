/*
 * Encodes and decodes an A2 text message body: a 4-byte seconds timestamp, 3-byte sender and
 * receiver IDs, a location-type byte, an optional 14-byte location block, then GBK text. parseBody
 * fills the mutable fields from a byte array, and toByteArray writes them back after
 * headerBytes(). toString, equals and hashCode all cover the same six fields.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * EIM 文本消息
 *
 * @param timestamp 发送时间戳
 * @param senderId 发送者ID
 * @param receiverId 接收者ID
 * @param withLocationType 是否带位置信息类型
 * @param locationData 位置信息
 * @param content 消息内容
 */
data class EimTextMessage2(
    var timestamp: Long = 0, // 发送时间戳
    var senderId: Long = 0, // 发送者ID
    var receiverId: Long = 0, // 接收者ID
    var withLocationType: LocationType = LocationType.NO, // 是否带位置信息类型
    var locationData: GpsFix? = null, // 位置信息
    var content: String = "" // 消息内容
) : BaseMessage(cmd = 0xA2u.toByte()) {
    override fun parseBody(data: ByteArray): Boolean {
        val buf = ByteReader.wrap(data)
        // For example, a wire value of 1000 seconds is stored as 1000000 ms; toByteArray divides
        // by 1000 again, so any sub-second part set later is dropped.
        timestamp = buf.read(4).toLong() * 1000 // 数据中的时间戳以秒为单位
        senderId = buf.read(3).toLong()
        receiverId = buf.read(3).toLong()
        val typeByte = buf.readByte()
        // An unknown type byte falls back to NO, so no location block is read and those bytes
        // become part of the content.
        val tempType = LocationType.entries.firstOrNull { it.value == typeByte } ?: LocationType.NO
        withLocationType = tempType

        if (tempType == LocationType.YES || tempType == LocationType.IF_CAN) {
            // 25 is the 11 fixed bytes (4+3+3+1) plus 14 location bytes; on a shorter body this
            // returns false with timestamp, IDs and type already overwritten.
            if (data.size < 25) return false
            val tempLoc = GpsFix()
            tempLoc.parseBytes(buf.read(14))
            locationData = tempLoc
        } else {
            locationData = null
        }

        // All remaining bytes are content; they pass through the same hex and toSymbols chain that
        // toByteArray applies before writing.
        val contentBytes = buf.toBytes().toHexString().toSymbols().hexToBytes()
        content = contentBytes.decodeGbk()

        return true
    }

    override fun toByteArray(): ByteArray {
        val contentByte = content.encodeGbk()
        val contentBytes = contentByte.toHexString().toSymbols().hexToBytes()

        var locationBytes = locationData?.toByteArray() ?: byteArrayOf()
        // The type is normalized in place before writing: no location bytes forces NO, and IF_CAN
        // with a location becomes YES; this changes the withLocationType field itself.
        if (locationBytes.isEmpty()) withLocationType = LocationType.NO
        if (withLocationType == LocationType.IF_CAN && locationBytes.isNotEmpty()) withLocationType = LocationType.YES
        if (withLocationType == LocationType.NO) locationBytes = byteArrayOf()

        // 固定部分 14 字节, 带位置时另加 14 字节
        val totalSize = (if (withLocationType == LocationType.YES) 14 else 0) + 14 + contentBytes.size
        // For example, YES with 6 content bytes gives 14 + 14 + 6 = 34.
        val buf = ByteReader.allocate(totalSize)
        buf.write(headerBytes()) // header
        // Field widths 4, 3 and 3 match the reads in parseBody, so a written message parses back
        // field by field.
        buf.write((timestamp / 1000).toMinimalBytes(4)) // timestamp
        buf.write(senderId.toMinimalBytes(3)) // senderId
        buf.write(receiverId.toMinimalBytes(3)) // receiverId
        buf.writeByte(withLocationType.value) // withLocationType
        buf.write(locationBytes) // locationData
        buf.write(contentBytes) // content
        buf.finish()

        return buf.toBytes()
    }

    /**
     * Prints the timestamp both as milliseconds and as a system date-time, and 无 when there is no
     * location.
     */
    override fun toString(): String {
        return buildString {
            // 标题
            appendLine("EIM 文本消息(A2)")
            // 叙述
            append(describe())
            // 3 发送时间戳(timestamp)
            appendLine("[3] 发送时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};")
            // 4 发送者ID(senderId)
            appendLine("[4] 发送者ID(senderId)=$senderId;")
            // 5 接收者ID(receiverId)
            appendLine("[5] 接收者ID(receiverId)=$receiverId;")
            // 6 是否带位置(withLocationType)
            appendLine("[6] 是否带位置(withLocationType)=${withLocationType.value.toHexString()}, ${withLocationType.text};")
            // 7 位置数据(locationData)
            appendLine("[7] 位置数据(locationData)=${locationData ?: "无"};")
            // 8 消息内容(content)
            appendLine("[8] 消息内容(content)=$content;")
        }
    }

    /**
     * locationData is compared with GpsFix's own equals, so the location's equality decides the
     * result when all other fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EimTextMessage2) return false

        if (timestamp != other.timestamp) return false
        if (senderId != other.senderId) return false
        if (receiverId != other.receiverId) return false
        if (withLocationType != other.withLocationType) return false
        if (locationData != other.locationData) return false
        if (content != other.content) return false

        return true
    }

    /**
     * Uses the same fields as equals, combined with factor 31, so messages that compare equal get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + receiverId.hashCode()
        result = 31 * result + withLocationType.hashCode()
        result = 31 * result + (locationData?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        return result
    }
}
