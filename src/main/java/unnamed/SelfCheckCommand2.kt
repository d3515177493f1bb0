/*
 * Encodes a CCICA self-check as the command name followed by the numeric type value and the index,
 * and decodes a reply back into those two fields.
 */
package unnamed

class SelfCheckCommand2(
    var type: SelfCheckType = SelfCheckType.READ_LOCAL,
    var index: Int = 0
) : ProtocolMessage() {

    /**
     * 编码指令为字符串
     * @return 编码后的字符串
     */
    override fun encode(): String {
        return buildString {
            append("CCICA")
            append(",${type.value}")
            append(",$index")
        }
    }

    /**
     * 解析字符串为指令
     * @param str 解析的字符串
     * @return 解析是否成功，如果当前指令不处理此字符串则返回false
     */
    override fun decode(str: String): Boolean {
        // Only the text before * is split on commas, so $CCICA,1,3*hh gives [$CCICA, 1, 3]; fewer
        // than three fields makes the indexing below throw.
        val parts = str.split("*")[0].split(",")
        // A number with no matching SelfCheckType, or a non-number, falls back to READ_LOCAL
        // rather than failing.
        type = parts[1].toIntOrNull()?.let { value ->
            SelfCheckType.values().find { it.value == value }
        } ?: SelfCheckType.READ_LOCAL
        // A non-numeric index becomes 0, so decode returns true for any string that has three
        // fields.
        index = parts[2].toIntOrNull() ?: 0
        return true
    }

    /**
     * 判定此指令是否相等
     * @param other 比较的对象
     * @return 比较结果
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfCheckCommand2) return false
        if (type != other.type) return false
        if (index != other.index) return false
        return true
    }

    /**
     * 求此指令的hash code
     * @return 计算出的hash code
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    /**
     * 获取描述文本
     * @return 描述文本
     */
    override fun toString(): String {
        return buildString {
            append("设备自检(CCICA)")
            append("\n")
            append("[1] 指令类型(type)=${EnumDescriber.describe(type)};")
            append("\n")
            append("[2] 下属用户信息帧号(index)=${index};")
            append("\n")
        }
    }
}
