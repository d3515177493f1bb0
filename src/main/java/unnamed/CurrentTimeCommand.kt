/*
 * Carries a CCLK time as whole seconds for BaseTimeCommand, which is built with the command name
 * and title; this class turns the seconds into a "yyyy/MM/dd,HH:mm:ss" string and back through the
 * date library's system-time helpers.
 */
package unnamed

import com.renvorix.datelib.formatPattern
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.toLocalDateTime
import com.renvorix.datelib.toSystemTimeSeconds

/**
 * 读取当前日期时间命令(CCLK)
 *
 * 该命令用于获取当前设备的系统时间
 *
 * @param timeSeconds 秒级时间戳.
 */
class CurrentTimeCommand(var timeSeconds: Int = 0) :
    BaseTimeCommand("CCLK", "查询当前日期时间结果") {

    override fun encodeValue(): String {
        return timeSeconds.timeSecondsToSystemDateTime().formatPattern("yyyy/MM/dd,HH:mm:ss")
    }

    /**
     * runCatching turns any parse or conversion error into false instead of throwing, and
     * timeSeconds changes only when both steps succeed.
     */
    override fun parseValue(str: String): Boolean = runCatching {
        timeSeconds = str.toLocalDateTime("yyyy/MM/dd,HH:mm:ss").toSystemTimeSeconds()
    }.isSuccess

    override fun hashCode(): Int {
        return timeSeconds.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentTimeCommand) return false

        if (timeSeconds != other.timeSeconds) return false

        return true
    }

    override fun toString(): String {
        return buildString {
            append(header())
            appendLine("[1] 秒级时间戳(timeSeconds)=$timeSeconds 秒，${timeSeconds.timeSecondsToSystemDateTime()};")
        }
    }

    companion object
}
