/*
 * Carries the CCSWZ position-report instruction, which either reads the setting (isSet false) or
 * sets the report switch and frequency. encode turns the three fields into text through
 * BoolConverter and passes isSet along with the open flag and the frequency. decode parses the
 * fields back by position from the text before the first '*'.
 */
package unnamed

/**
 * 读取或设置位置上报(CCSWZ指令)
 */
class PositionReportCommand2(
    var isSet: Boolean = false,
    var isOpen: Boolean? = null, // "1": 开启; 其他: 关闭
    var frequency: Int? = null,
) : ProtocolMessage() {

    override fun encode(): String {
        return "CCSWZ," + BoolConverter.boolToText(isSet) + "," +
                BoolConverter.nullableBoolToText(isOpen, isSet) + "," +
                BoolConverter.integerToText(frequency, isSet)
    }

    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        val parts = str.split("*")[0].split(",")
        isSet = BoolConverter.parseBoolean(parts[1])
        // Any number other than 1 means closed. A non-numeric or empty field leaves isOpen null,
        // which toString shows as not set.
        isOpen = parts[2].toIntOrNull()?.let { it == 1 }
        // A non-numeric or empty frequency becomes null and is shown as not set.
        frequency = parts[3].toIntOrNull()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositionReportCommand2) return false

        if (isSet != other.isSet) return false
        if (isOpen != other.isOpen) return false
        if (frequency != other.frequency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSet.hashCode()
        result = 31 * result + (isOpen?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("读取或设置位置上报(CCSWZ)").append('\n')
            append("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};").append('\n')
            append("[2] 是否开启(isOpen)=${if (isOpen == null) "未设置" else if (isOpen == true) "开启" else "关闭"};")
                .append('\n')
            append("[3] 频度(frequency)=${frequency?.let { "$it 秒" } ?: "未设置"};").append('\n')
        }
    }
}
