/*
 * Models the CCGJS request that reads or sets the water and high-fall alarms; null means an alarm
 * value was not given. encode always emits four fields and hands each alarm to BoolConverter
 * together with the mode flag. decode fills the alarm values only in set mode.
 */
package unnamed

/**
 * 读取或设置告警状态 (CCGJS)
 */
class AlarmStatusCommand(
    var isSet: Boolean = false,  // 模式：true=设置，false=读取
    var isWaterAlarm: Boolean? = null,  // 落水告警：true=开启，false=关闭，null=未设置
    var isHighFallAlarm: Boolean? = null  // 高坠告警：true=开启，false=关闭，null=未设置
) : ProtocolMessage() {
    override fun encode(): String {
        return "CCGJS," +
                BoolConverter.boolToText(isSet) + "," +
                BoolConverter.nullableBoolToText(isWaterAlarm, isSet) + "," +
                BoolConverter.nullableBoolToText(isHighFallAlarm, isSet)
    }

    override fun decode(str: String): Boolean {
        val parts = str.split("*")[0].split(",")
        isSet = BoolConverter.parseBoolean(parts[1])
        // In read mode the alarm fields are neither read nor cleared. So CCGJS,0 decodes without
        // error, and a reused instance keeps its earlier alarm values.
        if (isSet) {
            // Only the exact text 1 counts as on; 0, an empty field or any other text becomes
            // false.
            isWaterAlarm = parts[2] == "1"
            isHighFallAlarm = parts[3] == "1"
        }
        return true
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlarmStatusCommand) return false
        if (isSet != other.isSet) return false
        if (isWaterAlarm != other.isWaterAlarm) return false
        if (isHighFallAlarm != other.isHighFallAlarm) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = isSet.hashCode()
        // A null alarm is hashed as 0, and equals treats it as different from false.
        result = 31 * result + (isWaterAlarm?.hashCode() ?: 0)
        result = 31 * result + (isHighFallAlarm?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return buildString {
            appendLine("读取或设置告警状态(CCGJS)")
            appendLine("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};")
            appendLine("[2] 落水告警(isWaterAlarm)=${when (isWaterAlarm) {
                null -> "未设置"
                true -> "开启"
                false -> "关闭"
            }};")
            appendLine("[3] 高坠告警(isHighFallAlarm)=${when (isHighFallAlarm) {
                null -> "未设置"
                true -> "开启"
                false -> "关闭"
            }};")
        }
    }
}
