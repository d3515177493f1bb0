/*
 * Encodes and decodes the BDDTI timing message. encode turns the millisecond timestamp into a
 * date-time with timestampToSystemDateTime. It then writes the mode, date, time with milliseconds
 * and accuracy as comma-separated fields. decode rebuilds the timestamp from the date and time
 * fields.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime

/**
 * 功能：定時信息(BDDTI)\n
 *
 * @param mode 報告模式(mode[枚舉])\n
 * @param timestamp 時間戳(timestamp)\n 單位：毫秒
 * @param accuracy 定位精度(accuracy[枚舉])\n
 */
data class TimeInfoMessage(
    var mode: ReportMode2 = ReportMode2.NONE,
    var timestamp: Long = 0L,
    var accuracy: LocationAccuracy = LocationAccuracy.NONE,
) : ProtocolMessage() {
    override fun encode(): String {
        val dateTime = timestampToSystemDateTime(timestamp)
        return "BDDTI," +
                "${mode.value}," +
                "${dateTime.formatDate()}," +
                "${dateTime.formatTimeMillis()}," +
                "${accuracy.value}"
    }

    override fun decode(str: String): Boolean {
        val split = str.split("*")[0].split(",")
        // A missing or unknown mode or accuracy value becomes NONE instead of failing, so decode
        // has no path that returns false.
        mode = ReportMode2.entries.find { it.value == split[1].toIntOrNull() } ?: ReportMode2.NONE
        // The date and time fields are joined with no separator, so the parser gets the two
        // formatted parts back to back, as encode wrote them.
        timestamp = LocalDateTime.parseDateTimeMillis(split[2].plus(split[3])).toSystemTimestamp()
        accuracy = LocationAccuracy.entries.find { it.value == split[4].toIntOrNull() } ?: LocationAccuracy.NONE
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("定时信息(BDDTI)")
        sb.appendLine("[1] 报告模式(mode)=${describe(mode)};")
        sb.appendLine("[2] 时间戳(timestamp)=$timestamp 毫秒, ${timestampToSystemDateTime(timestamp)};")
        sb.appendLine("[3] 定位精度(accuracy)=${describe(accuracy)};")
        return sb.toString()
    }
}
