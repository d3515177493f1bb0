/*
 * Packet of type 1, code 10, whose body is raw bytes held as a hex string. Building decodes the
 * hex into the body, and parsing re-encodes the received bytes as hex.
 */
package unnamed

class HexMessage(
    var hexString: String = ""
) : BasePacket(type = 1, code = 10) {

    override fun buildBody(): ByteArray {
        return ByteStrings.hexToBytes(hexString)
    }

    override fun parseBody(data: ByteArray): Boolean {
        hexString = ByteUtils4.toHexString(data)
        // Any byte content is accepted, so parsing never reports failure.
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(describe())
        sb.append("[7] 管理信息(hex)=${hexString};")
        sb.appendLine()
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HexMessage) return false

        // Equality and hashCode depend only on hexString, not on any BasePacket header state.
        if (hexString != other.hexString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hexString.hashCode()
        return result
    }
}
