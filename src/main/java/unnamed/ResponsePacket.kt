package unnamed

/**
 * 《应急规约》frame 1-0B: the registrar names it, the body layout is not known,
 * so the body is kept as raw hex.
 */
class ResponsePacket(
    var hexString: String = ""
) : BasePacket(type = 1, code = 11) {

    override fun buildBody(): ByteArray {
        return ByteStrings.hexToBytes(hexString)
    }

    override fun parseBody(data: ByteArray): Boolean {
        // The registered pattern wants a body of exactly one byte.
        if (data.size != 1) return false
        hexString = ByteUtils4.toHexString(data)
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(describe())
        sb.append("[7] 数据(hex)=${hexString};")
        sb.appendLine()
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponsePacket) return false
        return hexString == other.hexString
    }

    override fun hashCode(): Int = hexString.hashCode()
}
