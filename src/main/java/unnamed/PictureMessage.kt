/*
 * Models the B9 picture message carried as binary: a header handled by BaseMessage, then
 * fixed-size fields and trailing compressed picture bytes. parseBody fills the fields from a body
 * array, and toByteArray writes the header and the fields back out. Timestamps are stored in
 * milliseconds but travel as 4-byte seconds. equals and hashCode cover only the fields declared
 * here and compare arrays by content.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

data class PictureMessage(
    /**
     * [3] 时间戳(timestamp) 毫秒 4B
     */
    var timestamp: Long = 0,
    /**
     * [4] 发送者账号(sender) 3B
     */
    var sender: Long = 0,
    /**
     * [5] 接收者账号(receiver) 3B
     */
    var receiver: Long = 0,
    /**
     * [6] 图片原始数据包数量(picCount) 1B
     */
    var picCount: Int = 1,
    /**
     * [7] 当前包序号(picIndex) 1B
     */
    var picIndex: Int = 0,
    /**
     * [8] 图片关键数据(keyData) 4B
     */
    var keyData: ByteArray = ByteArray(4),
    /**
     * [9] 图片压缩数据(picData)
     */
    var picData: ByteArray = ByteArray(0)
) :
    BaseMessage(0, 0xB9.toByte()) {
    /**
     * B9 协议指令体解码
     *
     * @param body 原始字节数组
     * @return 是否解码成功
     */
    override fun parseBody(body: ByteArray): Boolean {
        val buf = ByteReader.wrap(body)
        // The wire value is in seconds, so a wire value of 5 becomes 5000 here.
        timestamp = buf.readBytes(4).bytesToLong() * 1000
        sender = buf.readBytes(3).bytesToLong()
        receiver = buf.readBytes(3).bytesToLong()
        picCount = buf.readByte().toUnsignedInt()
        picIndex = buf.readByte().toUnsignedInt()
        keyData = buf.readBytes(4)
        picData = buf.toByteArray()

        // Returns true for every input that gets this far.
        return true
    }

    /**
     * B9 协议指令体编码
     *
     * @return 原始字节数组
     */
    override fun toByteArray(): ByteArray {
        val buf = ByteReader.wrap(ByteArray(18 + picData.size + 1))
        buf.writeBytes(headerBytes())
        // Integer division drops the milliseconds: a timestamp of 5999 is written as 5, which
        // parses back as 5000.
        buf.writeBytes((timestamp / 1000).toMinimalBytes(4))
        buf.writeBytes(sender.toMinimalBytes(3))
        buf.writeBytes(receiver.toMinimalBytes(3))
        buf.writeByte(picCount.toByte())
        buf.writeByte(picIndex.toByte())
        buf.writeBytes(keyData)
        buf.writeBytes(picData)
        buf.flush()
        return buf.toByteArray()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PictureMessage

        if (timestamp != other.timestamp) return false
        if (sender != other.sender) return false
        if (receiver != other.receiver) return false
        if (picCount != other.picCount) return false
        if (picIndex != other.picIndex) return false
        // Arrays are compared by content, because the generated data-class equals would compare
        // ByteArray references.
        if (!keyData.contentEquals(other.keyData)) return false
        if (!picData.contentEquals(other.picData)) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, using contentHashCode for
     * arrays so that equal messages hash alike.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + receiver.hashCode()
        result = 31 * result + picCount
        result = 31 * result + picIndex
        result = 31 * result + keyData.contentHashCode()
        result = 31 * result + picData.contentHashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // describe() appends the base-class part before the B9 fields.
        sb.append("EIM 图片消息V2(B9)\n").append(describe())
        // Prints the stored milliseconds together with their conversion through
        // timestampToSystemDateTime.
        sb.append("[3] 时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};").append("\n")
        sb.append("[4] 发送者账号(sender)=$sender;").append("\n")
        sb.append("[5] 接收者账号(receiver)=$receiver;").append("\n")
        sb.append("[6] 图片原始数据包数(picCount)=$picCount;").append("\n")
        sb.append("[7] 当前包序号(picIndex)=$picIndex;").append("\n")
        sb.append("[8] 图片关键数据(keyData)=${keyData.toDisplayString()};").append("\n")
        sb.append("[9] 图片压缩数据(picData)=${picData.toDisplayString()};").append("\n")
        return sb.toString()
    }
}
