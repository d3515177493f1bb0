/*
 * Holds a CCDTQ scheduled-send request whose only field is the report mode, written and read as
 * the second comma field.
 */
package unnamed

class ScheduledSendRequest(
    var mode: ReportMode2 = ReportMode2.NONE
) : ProtocolMessage() {
    override fun toCommand(): String {
        return "CCDTQ,${mode.value}"
    }

    override fun parseCommand(str: String): Boolean {
        val parts = str.split("*")[0].split(",")
        // The match is numeric; a missing match or a non-numeric field resets mode to NONE, and
        // the method still returns true.
        mode = ReportMode2.allModes().firstOrNull {
            it.value.toInt() == parts[1].toIntOrNull()
        } ?: ReportMode2.NONE
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduledSendRequest) return false

        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String = buildString {
        appendLine("发送定时申请(CCDTQ)")
        appendLine("[1] 报告模式(mode)=${mode.describe()};")
    }
}
