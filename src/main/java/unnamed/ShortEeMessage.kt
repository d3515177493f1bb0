package unnamed

/**
 * EE 消息 of exactly 30 body bytes (^\w{4}EE\w{60}$), the command of [LocationListReport] at a
 * length that report never has. The app names no fields: the body is kept as hex.
 *
 * @property data 消息体 (30 字节, hex)
 */
data class ShortEeMessage(
    var data: String = ""
) : BaseMessage(cmd = 0xEE.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        if (data.size != 30) return false
        this.data = data.toHex()
        return true
    }

    override fun toByteArray(): ByteArray = headerBytes() + data.fromHex()

    override fun toString(): String {
        return "EE 消息(EE)\n" +
                describe() +
                "[3] 消息体(data)=$data;\n"
    }
}
