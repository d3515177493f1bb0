/*
 * Holds the four SIM card fields of the BDNCR message and converts them to and from a
 * comma-separated command string. equals and hashCode compare all four fields.
 */
package unnamed

/**
 * 查询手机卡信息指令实体类
 */
class SimCardInfo(
    var number: String = "",
    var imsi: String = "",
    var iccid: String = "",
    var imei: String = ""
) : ProtocolMessage() {

    /** 转换为协议字符串 */
    override fun toCommand(): String {
        val sb = StringBuilder()
        // With all fields empty the result is "BDNCR,,,,".
        sb.append("BDNCR")
        sb.append(",").append(number)
        sb.append(",").append(imsi)
        sb.append(",").append(iccid)
        sb.append(",").append(imei)
        return sb.toString()
    }

    /** 从字符串指令解析 */
    override fun parseCommand(str: String): Boolean {
        // Only text before the first "*" is parsed. For "BDNCR,1,2,3,4*X", parts is
        // [BDNCR,1,2,3,4] and number becomes "1".
        val split = str.split("*")
        val parts = split[0].split(",")
        // The header in parts[0] is not checked. On a size mismatch every field keeps its previous
        // value, and a field that contains a comma changes the count.
        if (parts.size != 5) return false
        number = parts[1]
        imsi = parts[2]
        iccid = parts[3]
        imei = parts[4]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimCardInfo) return false
        if (number != other.number) return false
        if (imsi != other.imsi) return false
        if (iccid != other.iccid) return false
        if (imei != other.imei) return false
        return true
    }

    override fun hashCode(): Int {
        var result = number.hashCode()
        result = 31 * result + imsi.hashCode()
        result = 31 * result + iccid.hashCode()
        result = 31 * result + imei.hashCode()
        return result
    }

    override fun toString(): String {
        val result = StringBuilder()
        result.append("查询手机卡信息结果(BDNCR)\n")
        result.append("[1] 手机卡号(number)=$number;\n")
        result.append("[2] IMSI(imsi)=$imsi;\n")
        result.append("[3] ICCID(iccid)=$iccid;\n")
        result.append("[4] IMEI(imei)=$imei;\n")
        return result.toString()
    }
}
