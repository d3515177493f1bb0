/*
 * Holds the bind ID and center card number for the CCIDS instruction. encode joins them through
 * buildCode behind the CCIDS prefix, decode reverses that through decodeSegments, and equality
 * uses both fields.
 */
package unnamed

/**
 * 设置绑定ID和中心卡号(CCIDS指令)
 */
class BindCenterCommand(
    var bindId: String = "",
    var centerAddress: String = "",
) : ProtocolMessage() {

    override fun encode(): String {
        return "CCIDS," + buildCode(bindId, centerAddress)
    }

    override fun decode(str: String): Boolean {
        // Keeps only the text before the first '*' and then only the second comma field. Input
        // without a comma throws IndexOutOfBoundsException instead of returning false.
        val fields = str.split("*")[0].split(",")[1]
        val codes = decodeSegments(fields)
        bindId = codes[0]
        centerAddress = codes[1]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindCenterCommand) return false

        if (bindId != other.bindId) return false
        if (centerAddress != other.centerAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bindId.hashCode()
        result = 31 * result + centerAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("设置绑定ID和中心卡号(CCIDS)\n")
            append("[1] 绑定ID(bindId)=$bindId;\n")
            append("[2] 中心卡号(centerAddress)=$centerAddress;\n")
        }
    }
}
