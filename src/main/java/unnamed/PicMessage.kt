/*
 * Represents the binary message with command byte 0xBA, which carries one packet of a picture. The
 * fields are a 2-byte SN, a picture id, a total packet count, a packet index, 4 key bytes and the
 * packet payload. parseBody reads these in that order from the body bytes through ByteReader3.
 * toByteArray writes headerBytes() and then the same fields into one buffer.
 */
package unnamed

class PicMessage(
    var sn: Int = 0,
    var picId: Int = 0,
    var picCount: Int = 1,
    var picIndex: Int = 0,
    var keyData: ByteArray = ByteArray(4),
    var picData: ByteArray = ByteArray(0)
) : BaseMessage(
    cmd = 0xBA.toByte()
) {
    override fun parseBody(data: ByteArray): Boolean {
        // 读取主体数据
        val reader = ByteReader3.wrap(data)

        val sn2 = reader.readBytes(2)
        this.sn = ByteUtils4.bytesToInt(sn2)

        this.picId = ByteUtils3.toUnsignedInt(reader.readByte())

        this.picCount = ByteUtils3.toUnsignedInt(reader.readByte())

        this.picIndex = ByteUtils3.toUnsignedInt(reader.readByte())

        // keyData is exactly four bytes here; picData takes whatever bytes follow, possibly none.
        this.keyData = reader.readBytes(4)

        this.picData = reader.readRemaining()

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != PicMessage::class.java) return false

        other as PicMessage

        if (sn != other.sn) return false
        if (picId != other.picId) return false
        if (picCount != other.picCount) return false
        if (picIndex != other.picIndex) return false
        // Arrays are compared by content, because array equality would otherwise test identity;
        // hashCode matches this with contentHashCode.
        if (!keyData.contentEquals(other.keyData)) return false
        if (!picData.contentEquals(other.picData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sn
        result = 31 * result + picId
        result = 31 * result + picCount
        result = 31 * result + picIndex
        result = 31 * result + keyData.contentHashCode()
        result = 31 * result + picData.contentHashCode()
        return result
    }

    override fun toByteArray() = run {
        // The fixed fields take 9 bytes (2+1+1+1+4), so the constant 12 must also cover
        // headerBytes(). keyData must stay four bytes for the payload to fit.
        val writer = ByteReader3.wrap(ByteArray(12 + picData.size))

        // 头部
        writer.writeBytes(headerBytes())

        // 数据包
        writer.writeBytes(IntBytes.toBytes(sn, 2))
        // toByte keeps only the low 8 bits, so values above 255 wrap; for example, 300 is written
        // as 44.
        writer.writeByte(picId.toByte())
        writer.writeByte(picCount.toByte())
        writer.writeByte(picIndex.toByte())
        writer.writeBytes(keyData)
        writer.writeBytes(picData)

        // The buffer is rewound before readRemaining, so the read starts at the first written
        // byte.
        writer.rewind()

        writer.readRemaining()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("EIM 无账号图片消息V2(BA)")
        sb.append(describe())
        sb.append("[3] 终端SN码(sn)=${sn};").appendLine()
        sb.append("[4] 图片ID(picId)=${picId};").appendLine()
        sb.append("[5] 图片原始数据包数(picCount)=${picCount};").appendLine()
        sb.append("[6] 当前包序号(picIndex)=${picIndex};").appendLine()
        sb.append("[7] 图片关键数据(keyData)=${ByteUtils4.toHex(keyData)};").appendLine()
        sb.append("[8] 图片压缩数据(picData)=${ByteUtils4.toHex(picData)};").appendLine()
        return sb.toString()
    }
}
