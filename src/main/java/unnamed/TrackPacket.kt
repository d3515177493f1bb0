package unnamed

/**
 * 《应急规约》frame 3-06: the registrar names it, the body layout is not known,
 * so the body is kept as raw hex.
 */
class TrackPacket(
    var hexString: String = ""
) : BasePacket(type = 3, code = 6) {

    override fun buildBody(): ByteArray {
        return ByteStrings.hexToBytes(hexString)
    }

    override fun parseBody(data: ByteArray): Boolean {
        // The registered pattern wants a body of at least one byte.
        if (data.isEmpty()) return false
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
        if (other !is TrackPacket) return false
        return hexString == other.hexString
    }

    override fun hashCode(): Int = hexString.hashCode()
}
