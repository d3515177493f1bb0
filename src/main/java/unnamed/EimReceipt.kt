/*
 * Represents receipt message 0xA0, which carries four one-byte fields: the command being
 * acknowledged, the total packet count, the current packet index and a status. parseBody reads the
 * four bytes from the body in that order. toByteArray writes the header and then the same four
 * bytes into a fixed 7-byte buffer. equals, hashCode and toString all cover exactly these four
 * fields.
 */
package unnamed

/**
 * EIM 消息回执(A0)
 */
class EimReceipt(
    var inCmd: Byte = 0,        // 回执对应类型
    var count: Int = 0,         // 回执数据包总数
    var index: Int = 0,         // 当前数据包序号
    var status: ReceiptStatus = ReceiptStatus.UNKNOWN       // 回执状态
): BaseMessage(cmd = 0xA0.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        val reader = ByteReader3.wrap(data)
        inCmd = reader.readByte()
        // Count and index are read as unsigned, so byte 0xFF becomes 255 rather than -1.
        // toByteArray narrows them back with toByte, so 256 is written as 0.
        count = reader.readByte().toUnsignedInt()
        index = reader.readByte().toUnsignedInt()
        // The raw byte is matched against the ReceiptStatus entries. An unmatched byte becomes
        // UNKNOWN, and its original value is not kept.
        status = reader.readByte().let { status ->
            ReceiptStatus.byValue().firstOrNull { it.value == status } ?: ReceiptStatus.UNKNOWN
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EimReceipt) return false

        if (inCmd != other.inCmd) return false
        if (count != other.count) return false
        if (index != other.index) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Mixes the same four fields that equals compares, so equal receipts hash alike.
     */
    override fun hashCode(): Int {
        var result = inCmd.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toByteArray(): ByteArray {
        val writer = ByteReader3.wrap(ByteArray(7))
        writer.writeBytes(headerBytes())
        writer.writeByte(inCmd)
        writer.writeByte(count.toByte())
        writer.writeByte(index.toByte())
        writer.writeByte(status.value)
        writer.finish()
        return writer.toBytes()
    }

    override fun toString(): String {
        val msg = buildString {
            val i1 = describe()
            val i2 = "[3] 回执对应类型(inCmd)=${inCmd.toHexString()};"
            val i3 = "[4] 回执数据包总数(count)=$count 个;"
            val i4 = "[5] 当前数据包序号(index)=$index;"
            val i5 = "[6] 回执状态(status)=${status.value.toHexString()}, ${status.text};"
            append("EIM 消息回执(A0)\n$i1$i2\n$i3\n$i4\n$i5\n")
        }
        return msg
    }
}
