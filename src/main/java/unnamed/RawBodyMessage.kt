package unnamed

/**
 * An Ocean760 frame (MessageMatchers) whose body fields nothing in the app names: the message
 * header of its siblings (2-byte id, command byte), then the body kept as raw bytes.
 */
abstract class RawBodyMessage(cmd: Byte, var body: ByteArray) : BaseMessage(cmd = cmd) {
    override fun parseBody(data: ByteArray): Boolean {
        body = data
        return true
    }

    override fun toByteArray(): ByteArray = headerBytes() + body

    override fun equals(other: Any?): Boolean =
        other != null && other::class == this::class && other is RawBodyMessage &&
                messageId == other.messageId && body.contentEquals(other.body)

    override fun hashCode(): Int = 31 * messageId + body.contentHashCode()

    override fun toString(): String {
        return "Ocean760 消息(${byteArrayOf(cmd).toHex()})\n" + describe() + "[3] 消息内容(body)=${body.toHex()};\n"
    }
}
