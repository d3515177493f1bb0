/*
 * Models the BDGJS reply to an alarm read or set. It holds three flags and a failure text: encode
 * writes them as five comma-separated fields and decode reads them back. equals, hashCode and
 * toString all cover the same four fields.
 */
package unnamed

/**
 * 读取或设置告警状态结果 (BDGJS)
 */
class AlarmResultCommand(
    var isSuccess: Boolean = false,  // 是否执行成功：0=失败，1=成功
    var isWaterAlarm: Boolean = false,  // 落水告警：0=关闭，1=开启
    var isHighFallAlarm: Boolean = false,  // 高坠告警：0=关闭，1=开启
    var failMsg: String = ""  // 失败原因
) : ProtocolMessage() {
    override fun encode(): String {
        // Flags are written as 1 or 0 and failMsg as it stands. For example, success with water
        // alarm on, high-fall off and no message gives BDGJS,1,1,0, ending in a comma.
        return "BDGJS,${if (isSuccess) "1" else "0"},${if (isWaterAlarm) "1" else "0"},${if (isHighFallAlarm) "1" else "0"},$failMsg"
    }

    override fun decode(str: String): Boolean {
        // Text from the first '*' on is dropped, and the header field is not checked. Fewer than
        // five fields throws, and a failMsg holding ',' or '*' comes back cut short.
        val parts = str.split("*")[0].split(",")
        isSuccess = BoolConverter.parseBoolean(parts[1])
        isWaterAlarm = BoolConverter.parseBoolean(parts[2])
        isHighFallAlarm = BoolConverter.parseBoolean(parts[3])
        failMsg = parts[4]
        return true
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlarmResultCommand) return false
        if (isSuccess != other.isSuccess) return false
        if (isWaterAlarm != other.isWaterAlarm) return false
        if (isHighFallAlarm != other.isHighFallAlarm) return false
        if (failMsg != other.failMsg) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + isWaterAlarm.hashCode()
        result = 31 * result + isHighFallAlarm.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }
    
    override fun toString(): String {
        return buildString {
            appendLine("读取或设置告警状态结果(BDGJS)")
            appendLine("[1] 是否执行成功(isSuccess)=${if (isSuccess) "成功" else "失败"};")
            appendLine("[2] 落水告警(isWaterAlarm)=${if (isWaterAlarm) "开启" else "关闭"};")
            appendLine("[3] 高坠告警(isHighFallAlarm)=${if (isHighFallAlarm) "开启" else "关闭"};")
            appendLine("[4] 失败原因(failMsg)=$failMsg;")
        }
    }
}
