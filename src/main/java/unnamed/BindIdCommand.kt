/*
 * Turns the BDIDR reply into a bind ID and a center number. encode joins both values through
 * buildCode after the tag, and decode passes the second comma field to decodeSegments and takes
 * its first two entries.
 */
package unnamed

/** 设置绑定ID回复 */
class BindIdCommand(
    /** 绑定ID */
    var bindId: String = "",
    /** 中心卡号 */
    var centerAddress: String = "",
) : ProtocolMessage() {
    /**
     * buildCode encodes both values together after the prefix.
     */
    override fun encode() = "BDIDR," + buildCode(bindId, centerAddress)
    /**
     * Text from the first '*' on is dropped. Input without a comma fails on the [1] index with an
     * exception instead of returning false.
     */
    override fun decode(str: String) = str.split("*")[0].split(",")[1].let {
        decodeSegments(it).run {
            bindId = this[0]
            centerAddress = this[1]
        }
        true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindIdCommand) return false
        if (this.bindId != other.bindId) return false
        if (this.centerAddress != other.centerAddress) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.bindId.hashCode()
        result = 31 * result + this.centerAddress.hashCode()
        return result
    }

    override fun toString(): String {
        val first = "[1] 绑定ID(bindId)=$bindId;"
        val second = "[2] 中心卡号(centerAddress)=$centerAddress;"
        return "设置绑定ID和中心卡号回复(BDIDR)\n$first\n$second\n"
    }
}
