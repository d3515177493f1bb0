/*
 * Builds and parses the CCTHI sentence for reading or setting navigation info: call sign, tail
 * number and a 24-bit address code. In read mode encode leaves the three value fields empty but
 * still writes their separating commas, so the output always has five comma-separated fields.
 * decode takes every field by position whatever the mode flag says.
 */
package unnamed

/**
 * 读取或设置通航信息
 *
 * @param set 是否设置模式：读取 / 设置
 * @param callSign 呼号
 * @param tailNumber 机尾号
 * @param addressCode 24位地址码
 */
class TransitInfo(
    var set: Boolean = false,
    var callSign: String = "",
    var tailNumber: String = "",
    var addressCode: Int? = null
) : ProtocolMessage() {
    override fun encode(): String {
        return "CCTHI," +
                "${set.toFlagString()}," + // 模式
                (if (set) callSign else "") + "," + // 呼号
                (if (set) tailNumber else "") + "," + // 机尾号
                (if (set) addressCode?.toString() ?: "" else "") // 24位地址码
    }

    override fun decode(str: String): Boolean {
        val sp1 = str.split("*")[0].split(",")
        set = sp1[1].toBooleanFlag()
        callSign = sp1[2]
        tailNumber = sp1[3]
        // An empty or non-decimal address field gives null rather than a failure, and encode
        // writes null back as an empty field.
        addressCode = sp1[4].toIntOrNull()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitInfo) return false

        if (set != other.set) return false
        if (callSign != other.callSign) return false
        if (tailNumber != other.tailNumber) return false
        if (addressCode != other.addressCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = set.hashCode()
        result = 31 * result + callSign.hashCode()
        result = 31 * result + tailNumber.hashCode()
        // A null addressCode contributes 0, matching the null-equals-null comparison in equals.
        result = 31 * result + (addressCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            appendLine("读取或设置通航信息(CCTHI)")
            appendLine("[1] 模式(isSet)=${if (set) "设置" else "读取"};")
            appendLine("[2] 呼号(callSign)=$callSign;")
            appendLine("[3] 机尾号(tailNumber)=$tailNumber;")
            appendLine("[4] 24位地址码(addressCode)=${addressCode ?: ""};")
        }
    }
}
