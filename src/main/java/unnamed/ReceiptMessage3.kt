/*
 * Encodes and decodes a receipt message. Its first two bytes pack a 12-bit id and a 4-bit type;
 * for the OTHER type they are followed by a length byte and GBK text. parse fills the fields and
 * returns the number of bytes consumed, or 0 when the data is too short or the type is unknown.
 * toBytes writes the same layout.
 */
package unnamed

class ReceiptMessage3(
    var id: Int = 0,
    var type: MessageType = MessageType.RECEIVE,
    var msg: String = ""
) {
    fun parse(data: ByteArray): Int {
        if (data.size < 2) return 0

        this.id = data.readBits(0, 12).bitsToInt()
        val typeValue = data.readBits(12, 4).bitsToInt()
        // An unknown type aborts with 0, though id has already been overwritten.
        this.type = MessageType.entries.find { it.value == typeValue } ?: return 0

        if (this.type == MessageType.OTHER) {
            if (data.size < 3) return 0
            val msgLength = data.readBits(16, 8).bitsToInt()
            // The three header bytes come before the text, so a length of 5 needs 8 bytes of data.
            val totalLength = msgLength + 3
            if (msgLength < 0 || totalLength > data.size) return 0
            this.msg = data.copyOfRange(3, totalLength).decodeGbk()
            return totalLength
        } else {
            this.msg = ""
            return 2
        }
    }

    fun toBytes(): ByteArray {
        var result = byteArrayOf()

        // The id is written as 16 bits and the top 4 are dropped, leaving 12: id 5 becomes
        // 000000000101.
        val idBits = id.toByteArray(2).toBitString().substring(4)
        // Only the low 4 bits of the type value are kept, completing the 16-bit header.
        val typeBits = type.value.toByte().toBinaryString().substring(4)

        val headerBits = idBits + typeBits
        result += headerBits.binaryToBytes()

        if (type == MessageType.OTHER) {
            val msgBytes = msg.encodeGbk()
            result += msgBytes.size.toByte()
            result += msgBytes
        }

        return result
    }

    fun describe(tag: String): String {
        val part1 = "[$tag.1] 原信息编号(id)=$id;"
        val part2 = "[$tag.2] 回执内容(type)=${type.label()};"
        val part3 = "[$tag.3] 回执信息(msg)=$msg;"

        return "$part1\n$part2\n$part3\n"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiptMessage3) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type.hashCode()
        result = 31 * result + msg.hashCode()
        return result
    }

    override fun toString(): String {
        // The msg part is left out when empty, which after parse is the case for every non-OTHER
        // type.
        val msgPart = if (msg.length > 0) ",回执信息:$msg" else ""
        return "原信息编号:$id,回执内容:${type.label()}$msgPart;"
    }
}
