package unnamed

/**
 * Ocean760 frame of command 0x32 (MessageMatchers pattern ^\w{4}32): the message header of its
 * siblings (2-byte id, command byte), then a body of 13 or more bytes whose fields nothing in the app
 * names, so it is kept as raw bytes.
 */
class Message32(
    var body: ByteArray = ByteArray(0)
) : BaseMessage(cmd = 0x32) {
    override fun parseBody(data: ByteArray): Boolean {
        body = data
        return true
    }

    override fun toByteArray(): ByteArray = headerBytes() + body

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message32) return false
        return messageId == other.messageId && body.contentEquals(other.body)
    }

    override fun hashCode(): Int = 31 * messageId + body.contentHashCode()

    override fun toString(): String {
        return "Ocean760 消息(32)\n" + describe() + "[3] 消息内容(body)=${body.toHex()};\n"
    }
}
