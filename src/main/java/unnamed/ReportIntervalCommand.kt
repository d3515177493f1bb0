/*
 * Reads or sets the position report interval through a four-field text command. With isSet false
 * the command is a read whose interval and sleep fields are empty. With isSet true, either field
 * may still be empty, which null stands for. A read clears both optional fields, so parsed and
 * built reads compare equal.
 */
package unnamed

class ReportIntervalCommand(
    var isSet: Boolean = false,
    var interval: Int? = null,
    var isSleep: Boolean? = null
) : unnamed.ProtocolMessage() {

    /**
     * Examples: isSet true, interval 60, isSleep true gives CCSLI,1,60,1; a read gives CCSLI,0,,
     * so both forms split into the four fields parse requires.
     */
    override fun encode(): String {
        val builder = StringBuilder()
        builder.append("CCSLI,")
        builder.append(if (isSet) 1 else 0).append(",")
        if (isSet) {
            builder.append(interval?.toString() ?: "").append(",")
            builder.append(isSleep?.let { if (it) 1 else 0 } ?: "")
        } else {
            builder.append(",")
        }
        return builder.toString()
    }

    override fun parse(str: String): Boolean {
        val items = str.split("*")
        val body = items[0].split(",")
        if (body.size != 4) return false

        isSet = unnamed.BoolConverter.parseBool(body[1])
        if (isSet) {
            val value = body[2].toIntOrNull()
            // An empty or non-numeric interval is kept as null; 29 fails and 30 passes.
            if (value != null && value < 30) return false
            interval = value

            val sleep = body[3].toIntOrNull()
            // Only empty or non-numeric text (null), 0 or 1 is accepted; 2 fails.
            if (sleep !in listOf(null, 0, 1)) return false
            isSleep = sleep?.run { this == 1 }
        } else {
            interval = null
            isSleep = null
        }
        return true
    }

    override fun toString(): String {
        return buildString {
            appendLine("读取或设置位置上报间隔(CCSLI)")
            appendLine("[1] 是否设置(isSet)=${if (isSet) "设置" else "读取"};")
            if (isSet) {
                // num advances only when a line is printed, so with interval null the sleep line
                // is labelled [2].
                var num = 2
                if (interval != null) {
                    appendLine("[${num++}] 上报间隔(interval)=${interval}秒;")
                }
                if (isSleep != null) {
                    appendLine("[${num++}] 间隔是否休眠(isSleep)=${if (isSleep == true) "休眠" else "不休眠"};")
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportIntervalCommand) return false

        if (isSet != other.isSet) return false
        if (interval != other.interval) return false
        if (isSleep != other.isSleep) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSet.hashCode()
        result = 31 * result + (interval ?: 0)
        result = 31 * result + (isSleep?.hashCode() ?: 0)
        return result
    }
}
