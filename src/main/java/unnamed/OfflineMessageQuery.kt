/*
 * Models the A3 offline message query, whose body holds a 3-byte user ID and a 2-byte recent
 * message ID. parseBody reads these two fields in that order. toByteArray writes the bytes from
 * toByteArray2 first, then the same two fields.
 */
package unnamed

/**
 * ### A3 查询离线消息(Offline message)
 *
 * ```
 * +------------+-------------+-----------------+------------------------+
 * | 2 Version  | 1 Msg Type  | 3 用户ID          | 2 最近消息ID            |
 * +------------+-------------+-----------------+------------------------+
 * ```
 *
 *
 * @property userId 用户ID
 * @property recentMessageId 最近消息ID
 */
class OfflineMessageQuery(
    var userId: Long = 0,
    var recentMessageId: Int = 0
) : BaseMessage(cmd = 0xA3.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        val byteBuffer = ByteReader3.of(data)

        // The fields are read in wire order, user ID before message ID, so 3 + 2 = 5 body bytes
        // are consumed.
        userId = ByteUtils4.bytesToLong(byteBuffer.read(3))
        recentMessageId = ByteUtils4.bytesToInt(byteBuffer.read(2))
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineMessageQuery) return false
        if (userId != other.userId) return false
        return recentMessageId == other.recentMessageId
    }

    override fun hashCode(): Int {
        return userId.hashCode() * 31 + recentMessageId.hashCode()
    }

    override fun toByteArray(): ByteArray {
        // The 8-byte array matches the 2 + 1 + 3 + 2 byte widths in the class table.
        val byteBuffer = ByteReader3.of(ByteArray(8))

        byteBuffer.write(toByteArray2())
        byteBuffer.write(VarLengthBytes.toMinimalBytes(userId, 3))
        byteBuffer.write(IntBytes.toBytes(recentMessageId, 2))

        byteBuffer.flush()
        return byteBuffer.toByteArray()
    }

    override fun toString(): String {
        return "EIM 查询离线消息(A3)\n" +
                describe() +
                "[3] 用户ID(userId)=$userId;\n" +
                "[4] 最近消息ID(recentMessageId)=$recentMessageId;\n"
    }
}
