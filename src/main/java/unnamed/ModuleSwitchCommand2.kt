/*
 * Models the CCSMK message: a read/set mode plus three optional module flags. encode writes them
 * as a comma-separated line and decode fills them back from one. equals and hashCode cover all
 * four fields. toString shows null flags as 未设置.
 */
package unnamed

/**
 * 读取或设置模块开关状态 CCSMK,
 */
class ModuleSwitchCommand2(
    var isSet: Boolean = false,
    var isOpenRD: Boolean? = null,
    var isOpenRN: Boolean? = null,
    var isOpenVoice: Boolean? = null
) : ProtocolMessage() {

    override fun encode(): String {
        // Each flag is rendered through toOptionalText with isSet passed in, so how a flag is
        // written depends on the mode as well as its own value.
        return "CCSMK,${isSet.toText()},${isOpenRD.toOptionalText(isSet)},${isOpenRN.toOptionalText(isSet)},${isOpenVoice.toOptionalText(isSet)}"
    }

    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        // Text after the first "*" is dropped and parts[0] holds the message name, so the fields
        // start at index 1. For example, "CCSMK,1,1,0,1*x" gives isSet true, RD true, RN false and
        // voice true.
        val parts = str.split("*")[0].split(",")
        // The mode is true when equal to "1" (or "true"), and the flags are true only when equal to "1".
        isSet = parts[1] == "1" || parts[1].toBoolean()
        // In read mode the flags are not touched, so they keep whatever values they held before
        // decode. Fewer than five fields in set mode makes the index access throw.
        if (isSet) {
            isOpenRD = parts[2] == "1"
            isOpenRN = parts[3] == "1"
            isOpenVoice = parts[4] == "1"
        }
        // Malformed input shows up as an exception rather than a false result.
        return true
    }

    override fun toString(): String = buildString {
        append("读取或设置模块开关状态(CCSMK)").appendLine()
        append("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};").appendLine()
        append("[2] 是否开启RD模块(isOpenRD)=${isOpenRD?.let { if (it) "开启" else "关闭" } ?: "未设置"};").appendLine()
        append("[3] 是否开启RN模块(isOpenRN)=${isOpenRN?.let { if (it) "开启" else "关闭" } ?: "未设置"};").appendLine()
        append("[4] 是否开启语音模块(isOpenVoice)=${isOpenVoice?.let { if (it) "开启" else "关闭" } ?: "未设置"};").appendLine()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleSwitchCommand2) return false

        if (isSet != other.isSet) return false
        if (isOpenRD != other.isOpenRD) return false
        if (isOpenRN != other.isOpenRN) return false
        if (isOpenVoice != other.isOpenVoice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSet.hashCode()
        // Null maps to 0 here, matching equals, where null differs from both true and false.
        result = 31 * result + (isOpenRD?.hashCode() ?: 0)
        result = 31 * result + (isOpenRN?.hashCode() ?: 0)
        result = 31 * result + (isOpenVoice?.hashCode() ?: 0)
        return result
    }
}
