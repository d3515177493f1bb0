/*
 * Message with command byte 0x36 that carries a single card number. parseBody reads the number
 * from the first four body bytes, and toByteArray writes the header followed by the number packed
 * into four bytes.
 */
package unnamed

class BuoyCardMessage (
    var cardNumber: Long = 0
) : BaseMessage(cmd = 0x36) {
    override fun parseBody(data: ByteArray): Boolean {
        val buffer = BinaryStream.wrap(data)
        cardNumber = buffer.readBytes(4).toLong()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuoyCardMessage) return false
        // Equality and hash depend only on cardNumber, not on anything inherited from BaseMessage.
        return cardNumber == other.cardNumber
    }

    override fun hashCode(): Int {
        return cardNumber.hashCode()
    }

    override fun toByteArray(): ByteArray {
        // The buffer holds seven bytes in all: the header plus the four card-number bytes.
        val buffer = BinaryStream.allocate(7)
        buffer.write(headerBytes())
        buffer.write(cardNumber.toMinimalBytes(4))
        buffer.finish()
        return buffer.toBytes()
    }

    override fun toString(): String {
        val baseMsg = headerText()
        val msg = "[3] 浮标北斗卡号(card)=$cardNumber;\n"
        return "Ocean760 获取指定浮标最新一条数据(36)\n" + baseMsg + msg
    }
}
