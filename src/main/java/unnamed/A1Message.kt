package unnamed

/**
 * A1 消息. The app names no fields: the registered pattern (^\w{4}A1\w{6}) fixes a 3-byte body
 * after the 2-byte message ID and the command, kept here as hex.
 *
 * @property data 消息体 (3 字节, hex)
 */
data class A1Message(
    var data: String = "000000"
) : BaseMessage(cmd = 0xA1.toByte()) {

    /** The first 3 body bytes; bytes after them are not part of the frame. */
    override fun parseBody(data: ByteArray): Boolean {
        if (data.size < 3) return false
        this.data = data.copyOf(3).toHex()
        return true
    }

    override fun toByteArray(): ByteArray = headerBytes() + data.fromHex()

    override fun toString(): String {
        return "A1 消息(A1)\n" +
                describe() +
                "[3] 消息体(data)=$data;\n"
    }
}
