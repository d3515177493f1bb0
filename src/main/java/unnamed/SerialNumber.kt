/*
 * Carries a module serial number as a "CCSSN,length,sn" sentence. parse accepts the text only when
 * the declared length equals the serial's character count.
 */
package unnamed

/**
 * 修改模组序列号
 *
 * 该序列号为字符串。
 */
class SerialNumber(
    var sn: String = ""
) : ProtocolMessage() {

    override fun encode(): String {
        return "CCSSN,${sn.length},${sn}"
    }

    override fun parse(str: String): Boolean {
        val fields = str.split("*")[0].split(",")
        // Exactly three fields are required, so a serial containing a comma fails to parse even
        // though encode writes it.
        if (fields.size != 3) return false
        fields[1].toIntOrNull()?.also {
            if (it != fields[2].length) return false
        } ?: return false
        sn = fields[2]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialNumber) return false

        if (sn != other.sn) return false

        return true
    }

    override fun hashCode(): Int {
        return sn.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("[1] 序列号(sn)=${sn};")
        val body = sb.toString()
        return "修改模组序列号(CCSSN)\n${body}\n"
    }

}
