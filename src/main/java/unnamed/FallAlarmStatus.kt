/*
 * Holds the water alarm and high-fall alarm flags (tag BDGJU). toCommand encodes each flag as "1"
 * or "0". parse reads the flags back through BoolConverter.parseBool.
 */
package unnamed

class FallAlarmStatus(
        var waterAlarm: Boolean = false,
        var highFallAlarm: Boolean = false
) : ProtocolMessage() {

    override fun toCommand(): String {
        // Example: waterAlarm true and highFallAlarm false give "BDGJU,1,0".
        return "BDGJU,${if (waterAlarm) "1" else "0"},${if (highFallAlarm) "1" else "0"}"
    }

    @Throws(Exception::class)
    override fun parse(str: String): Boolean {
        val split = str.split("*")[0].split(",")
        waterAlarm = BoolConverter.parseBool(split[1])
        highFallAlarm = BoolConverter.parseBool(split[2])
        // parse returns true on every path that completes, because the field count is not checked
        // and neither value is rejected.
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FallAlarmStatus) return false

        if (waterAlarm != other.waterAlarm) return false
        if (highFallAlarm != other.highFallAlarm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = waterAlarm.hashCode()
        result = 31 * result + highFallAlarm.hashCode()
        return result
    }


    override fun toString(): String {
        return """告警状态改变上报(BDGJU)
[1] 是否触发落水告警(isWaterAlarm)=${if (waterAlarm) "触发" else "解除"};
[2] 是否触发高坠告警(isHighFallAlarm)=${if (highFallAlarm) "触发" else "解除"};
"""

    }
}
