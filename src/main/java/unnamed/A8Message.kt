package unnamed

/**
 * A8 消息. The app names no fields: the registered pattern (^\w{4}A8\w{44,}) gives a body of at
 * least 22 bytes after the 2-byte message ID and the command, kept here as hex.
 *
 * @property data 消息体 (hex)
 */
data class A8Message(
    var data: String = ""
) : BaseMessage(cmd = 0xA8.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        if (data.size < 22) return false
        this.data = data.toHex()
        return true
    }

    override fun toByteArray(): ByteArray = headerBytes() + data.fromHex()

    override fun toString(): String {
        return "A8 消息(A8)\n" +
                describe() +
                "[3] 消息体(data)=$data;\n"
    }
}
