/*
 * Models the CGPS AT command, which queries positioning or switches it on and off, with the switch
 * held in enabled. isValidArgument both validates the argument text and stores it. getDefaultDesc
 * renders it back as "1" or "0". equals and hashCode look only at enabled, and toString adds the
 * switch line only in SET mode.
 */
package unnamed

/**
 * 查询当前定位或切换定位开关(CGPS)的指令类
 * @param enabled 开关状态
 */
class LocationSwitchCommand(
    var enabled: Boolean = false
): AtCommand(
    "CGPS",
    "查询当前定位或切换定位开关",
    true,
    true,
    true,
    false
) {
    /**
     * 开关状态对应的参数值, 启动为 1, 停止为 0
     * @return String 参数值
     */
    override fun getDefaultDesc(): String = if (enabled) "1" else "0"

    /**
     * 解析参数, 合法时更新开关状态
     */
    override fun isValidArgument(str: String): Boolean {
        val value = str.toIntOrNull()
        // Accepts only 0 and 1. Inputs such as "2", "-1" or "on" return false and leave enabled
        // unchanged.
        return if (value == null || value < 0 || value >= 2) false
        else {
            enabled = value == 1
            true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationSwitchCommand) return false
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        return enabled.hashCode()
    }

    override fun toString(): String {
        val msg = buildString {
            append(describe())
            if (mode == CommandMode.SET) {
                append("[2] 是否启动定位(start)=$enabled<${if (enabled) "启动" else "停止"}>;")
                append('\n')
            }
        }
        return msg
    }
}
