/*
 * Encodes and decodes the A4 query for a user id and a list of message ids. parseBody fills both
 * fields from a body, toByteArray writes the shared header and then the same fields, and equals
 * compares the id list by content.
 */
package unnamed

/**
 * EIM 查询指定消息(A4)
 */
class MessageQueryRequest(
    var userId: Long = 0,
    var messageIdList: Array<Int> = emptyArray()
) : BaseMessage(cmd = 0xA4.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        val reader = DataBuffer.wrap(data)
        userId = reader.readBytes(3).toULong()
        val n = reader.readByte().toUnsignedInt()
        // The body is a 3-byte user id, a 1-byte unsigned count n and n 2-byte ids, so 2n+4 bytes;
        // with n=3 fewer than 10 bytes returns false.
        if (data.size < 2 * n + 4) return false
        messageIdList = (0 until n).map { reader.readBytes(2).toUInt() }.toTypedArray()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageQueryRequest

        if (userId != other.userId) return false
        if (!messageIdList.contentEquals(other.messageIdList)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + messageIdList.contentHashCode()
        return result
    }

    override fun toByteArray(): ByteArray {
        // Seven fixed bytes plus 2 per id, e.g. 3 ids give 13 bytes.
        val dataLength = 2 * messageIdList.size + 7
        val writer = DataBuffer.wrap(ByteArray(dataLength))
        writer.writeBytes(headerBytes())
        writer.writeBytes(userId.toMinimalBytes(3))
        writer.writeByte(messageIdList.size.toByte())
        messageIdList.forEach { writer.writeBytes(it.toBytes(2)) }
        // rewind returns to the start, so remainingBytes yields the whole written buffer.
        writer.rewind()
        return writer.remainingBytes()
    }

    override fun toString(): String {
        val header = describe()
        val userIdStr = "[3] 用户ID(userId)=${userId};"
        val messageIdListStr = "[4] 消息ID列表(messageIdList)=${messageIdList.joinToString(",")};"
        return "EIM 查询指定消息(A4)\n$header$userIdStr\n$messageIdListStr\n"
    }
}
