/*
 * Models an A9 image chunk message on top of BaseMessage. parseBody reads a 4-byte seconds
 * timestamp, 3-byte sender and receiver IDs, a 2-byte picture ID, one-byte chunk count and index,
 * and the rest as picture data. toByteArray writes headerBytes followed by the same fields in that
 * order. The timestamp is held in milliseconds, and equals and hashCode compare picData by
 * content.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * [1] A9(-87)   1
 * [2] 数据内容   N
 **/
class ImagePacket2(
    var timestamp: Long = 0L, // 3    4
    var senderId: Long = 0L, // 4    3
    var receiverId: Long = 0L, // 5    3
    var picId: Int = 1, // 6    2
    var picCount: Int = 1, // 7    1
    var picIndex: Int = 0, // 8    1
    var picData: ByteArray = byteArrayOf(), // 9    N
) : BaseMessage(cmd = (-87).toByte()) {

    override fun parseBody(bytes: ByteArray): Boolean {
        val reader = ByteReader.wrap(bytes)
        // Seconds become milliseconds, so a body value of 1,700,000,000 becomes 1,700,000,000,000;
        // toByteArray divides by 1000 with integer division, dropping any sub-second part.
        timestamp = ByteUtils4.bytesToLong(reader.readBytes(4)) * 1000
        senderId = ByteUtils4.bytesToLong(reader.readBytes(3))
        receiverId = ByteUtils4.bytesToLong(reader.readBytes(3))
        picId = ByteUtils4.bytesToInt(reader.readBytes(2))
        // The count and index are read as unsigned bytes, giving 0 to 255.
        picCount = ByteUtils3.toUnsignedInt(reader.readByte())
        picIndex = ByteUtils3.toUnsignedInt(reader.readByte())
        // Everything after the 14 fixed body bytes is picture data, and an empty remainder gives
        // an empty array.
        picData = reader.readRemaining()
        return true
    }

    override fun toByteArray(): ByteArray {
        // The buffer is 17 fixed bytes plus picData; the fields after the header take 14 of those
        // bytes.
        val writer = ByteReader.wrap(ByteArray(17 + picData.size))
        writer.writeBytes(headerBytes())
        writer.writeBytes(VarLengthBytes.toMinimalBytes(timestamp / 1000, 4))
        writer.writeBytes(VarLengthBytes.toMinimalBytes(senderId, 3))
        writer.writeBytes(VarLengthBytes.toMinimalBytes(receiverId, 3))
        writer.writeBytes(IntBytes.toBytes(picId, 2))
        // toByte keeps only the low eight bits of picCount and picIndex.
        writer.writeByte(picCount.toByte())
        writer.writeByte(picIndex.toByte())
        writer.writeBytes(picData)
        writer.flush()
        return writer.readRemaining()
    }

    override fun toString(): String {
        return buildString {
            append("EIM 图片消息(A9)\n")
            append(describe())
            append("[3] 时间戳(timestamp)=${timestamp} 毫秒, ${timestamp.timestampToSystemDateTime()};\n")
            append("[4] 发送者ID(senderId)=${senderId};\n")
            append("[5] 接收者ID(receiverId)=${receiverId};\n")
            append("[6] 图片ID(picId)=${picId};\n")
            append("[7] 图片总包数(picCount)=${picCount};\n")
            append("[8] 当前包序号(picIndex)=${picIndex};\n")
            append("[9] 图片数据(picData)=${picData.toHexString()};\n")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass comparison means a subclass instance never equals an ImagePacket2.
        if (other == null || javaClass != other.javaClass) return false

        other as ImagePacket2

        if (timestamp != other.timestamp) return false
        if (senderId != other.senderId) return false
        if (receiverId != other.receiverId) return false
        if (picId != other.picId) return false
        if (picCount != other.picCount) return false
        if (picIndex != other.picIndex) return false
        if (!picData.contentEquals(other.picData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + receiverId.hashCode()
        result = 31 * result + picId
        result = 31 * result + picCount
        result = 31 * result + picIndex
        result = 31 * result + picData.contentHashCode()
        return result
    }
}
