/*
 * Holds a power on/off report request (tag CCOFQ) with a report mode and a send channel. Both
 * values travel as integers that are matched against each enum's value property.
 */
package unnamed

class DeviceReportRequest(
    /**
     * 报告类型
     */
    var mode: ReportMode3 = ReportMode3.ON,
    /**
     * 发送频点
     */
    var channel: Channel7 = Channel7.LF1,
) : ProtocolMessage() {
    override fun parse(str: String): Boolean {
        val s = str.split("*")[0].split(",")
        // If the field is not an integer, or no entry has that value, parse returns false. After a
        // failure on the channel, mode has already been updated.
        mode = s[1].toIntOrNull()?.let { number ->
            ReportMode3.entries.find { it.value == number }
        } ?: return false
        channel = s[2].toIntOrNull()?.let { number ->
            Channel7.entries.find { it.value == number }
        } ?: return false
        return true
    }


    override fun toString(): String {
        return """开关机报告申请(CCOFQ)
[1] 报告类型(mode)=${mode.describe()};
[2] 发送频点(channel)=${channel.describe()};
"""
    }

    override fun toCommand(): String {
        // Example: an entry with value 1 in each field gives "CCOFQ,1,1". Fields after index 2 are
        // ignored when parsing.
        return "CCOFQ,${mode.value},${channel.value}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceReportRequest) return false

        if (mode != other.mode) return false
        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + channel.hashCode()
        return result
    }

}
