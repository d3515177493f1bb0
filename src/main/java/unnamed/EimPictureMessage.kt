/*
 * Represents the B4 binary message carrying one packet of a picture split across several packets,
 * with timestamp, sender and receiver accounts. parseBody reads the body fields in a fixed order
 * and keeps the rest as picture bytes, while toByteArray writes the header and then the same
 * fields in the same order, so the two must change together. equals and hashCode treat the picture
 * bytes by content.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * EIM图片消息(B4)
 */
class EimPictureMessage(
    var timestamp: Long = 0L, // 时间戳, 毫秒, 默认为0
    var sender: Long = 0L, // 发送者账号, 默认为0
    var receiver: Long = 0L, // 接收者账号, 默认为0
    var picId: Int = 1, // 图片ID
    var picCount: Int = 1, // 图片总包数
    var picIndex: Int = 0, // 当前包序号
    var picData: ByteArray = byteArrayOf() // 图片数据
): BaseMessage(
    cmd = 0xB4.toByte()
) {
    override fun parseBody(data: ByteArray): Boolean {
        val reader = ByteReader.wrap(data)
        // The wire holds whole seconds in 4 bytes and memory holds milliseconds, so 1500 ms is
        // written as 1 and read back as 1000.
        timestamp = reader.readBytes(4).toLongValue() * 1000L
        sender = reader.readBytes(3).toLongValue()
        receiver = reader.readBytes(3).toLongValue()
        picId = reader.readBytes(2).toIntValue()
        // Count and index are read unsigned, 0 to 255; larger values are cut to one byte by toByte
        // when writing.
        picCount = reader.readByte().toUnsignedInt()
        picIndex = reader.readByte().toUnsignedInt()
        // Everything after the 14 fixed body bytes is picture data, so an empty remainder gives an
        // empty array.
        picData = reader.remainingBytes()
        return true
    }

    override fun toByteArray(): ByteArray {
        // The fixed body fields take 14 bytes, so 3 of the 17 extra bytes are left for
        // headerBytes().
        val writer = ByteReader.wrap(ByteArray(picData.size + 17))
        writer.writeBytes(headerBytes())
        writer.writeBytes(timestamp.div(1000).toMinimalBytes(4))
        writer.writeBytes(sender.toMinimalBytes(3))
        writer.writeBytes(receiver.toMinimalBytes(3))
        writer.writeBytes(picId.toBytes(2))
        writer.writeByte(picCount.toByte())
        writer.writeByte(picIndex.toByte())
        writer.writeBytes(picData)
        writer.finish()
        return writer.remainingBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EimPictureMessage

        if (timestamp != other.timestamp) return false
        if (sender != other.sender) return false
        if (receiver != other.receiver) return false
        if (picId != other.picId) return false
        if (picCount != other.picCount) return false
        if (picIndex != other.picIndex) return false
        // Arrays need contentEquals, since != on arrays compares references only.
        if (!picData.contentEquals(other.picData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + receiver.hashCode()
        result = 31 * result + picId
        result = 31 * result + picCount
        result = 31 * result + picIndex
        result = 31 * result + picData.contentHashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("EIM 图片消息(B4)")
        sb.append(describe())
        sb.appendLine("[3] 时间戳(timestamp)=$timestamp 毫秒, ${timestampToSystemDateTime(timestamp)};")
        sb.appendLine("[4] 发送者账号(sender)=$sender;")
        sb.appendLine("[5] 接收者账号(receiver)=$receiver;")
        sb.appendLine("[6] 图片ID(picId)=$picId;")
        sb.appendLine("[7] 图片总包数(picCount)=$picCount;")
        sb.appendLine("[8] 当前包序号(picIndex)=$picIndex;")
        sb.appendLine("[9] 图片数据(picData)=${picData.toHex()};")
        return sb.toString()
    }
}
