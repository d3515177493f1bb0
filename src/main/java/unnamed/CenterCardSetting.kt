/*
 * Holds a request to read or set the center card number and converts it to and from
 * comma-separated CCSZX text. encode writes the mode flag, and writes the number only in set mode.
 * decode reads only the part before the first '*'. equals and hashCode use both fields.
 */
package unnamed

/**
 * <b>读取或设置中心卡号</b>
 *
 * @property isSet 是否为设置模式
 * @property centerId 中心卡号
 */
class CenterCardSetting(
    var isSet: Boolean = false, // false=读取，true=设置
    var centerId: String = "" // 中心卡号
): ProtocolMessage() {
    /**
     * 编码为AT指令字符串
     */
    override fun encode(): String {
        // In read mode the last field is empty, so the text ends with a comma.
        return "CCSZX,${isSet.boolToText()},${if (isSet) centerId else ""}"
    }

    /**
     * 解码为CenterCardSetting对象
     * @param str 待解码的字符串
     */
    override fun decode(str: String): Boolean {
        // There must be at least three comma fields before any '*', or the indexing below throws.
        val arr = str.split("*")[0].split(",")
        isSet = arr[1].parseBoolean()
        centerId = arr[2]
        return true
    }

    /**
     * 判断是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CenterCardSetting) return false
        if (isSet != other.isSet) return false
        if (centerId != other.centerId) return false
        return true
    }

    /**
     * 获取哈希码
     */
    override fun hashCode(): Int {
        // Uses the same two fields that equals compares, so equal objects hash alike.
        var result = isSet.hashCode()
        result = 31 * result + centerId.hashCode()
        return result
    }

    /**
     * 获取字符串表示
     */
    override fun toString(): String {
        return "读取或设置中心卡号(CCSZX)\n" +
                "[1] ${"模式(isSet)=${if (isSet) "设置" else "读取"}"};\n" +
                "${"[2] 中心卡号(centerId)=$centerId;"}\n"
    }
}
