/*
 * Holds the BDFKI dispatch-feedback status and converts it to and from a comma-separated text
 * sentence. toCommand writes time, mode, a Y/N result, the failure code and the wait seconds in
 * that order, and parseCommand reads the same positions back. equals and hashCode cover all five
 * fields, so a parsed message equals one built with the same values.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime

// 发射申请反馈状态(BDFKI)
class DispatchFeedback(
    var timestamp: Long = 0, // 指令执行时间戳 毫秒
    var mode: ForwardMode = ForwardMode.TCQ,
    var success: Boolean = false, // 发射情况
    var code: FailureCode = FailureCode.ERROR_UNKNOWN,
    var waitTime: Int = 0 // 等待时间 秒
) : ProtocolMessage() {
    /**
     * The field order here must match the indexes parseCommand reads, 1 to 5 after the sentence
     * name.
     */
    override fun toCommand(): String {
        return "BDFKI,${timestampToSystemDateTime(timestamp).formatTime()},${mode.value},${
            if (success) "Y" else "N"
        },${code.value},$waitTime"
    }

    override fun parseCommand(str: String): Boolean {
        // Anything after '*' is dropped before splitting, so a trailing checksum is ignored; index
        // 0 is the sentence name.
        val parts = str.split("*")[0].split(",")
        if (parts.size < 6) return false
        // 时间戳
        timestamp = (if (parts[1].contains(".")) LocalDateTime.parseTimeMillis(parts[1]) else
            LocalDateTime.parseTime(parts[1])).toSystemTimestamp()
        // 入站发射类型
        mode = ForwardMode.allModes().firstOrNull {
            it.value.contentEquals(parts[2], true)
        } ?: return false
        // Any value other than Y or y, including N or an empty field, reads as failure.
        success = parts[3].contentEquals("Y", true)
        // A non-integer code rejects the sentence, while an integer that matches no entry becomes
        // ERROR_UNKNOWN. Fields set before a false return keep their new values.
        code = parts[4].toIntOrNull()?.let { value ->
            FailureCode.entries.firstOrNull { it.value == value } ?: FailureCode.ERROR_UNKNOWN
        } ?: return false
        waitTime = parts[5].toIntOrNull() ?: return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DispatchFeedback) return false

        if (timestamp != other.timestamp) return false
        if (mode != other.mode) return false
        if (success != other.success) return false
        if (code != other.code) return false
        return waitTime == other.waitTime
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + waitTime.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        appendLine("发射申请反馈状态(BDFKI)")
        appendLine("[1] 指令执行时间戳(timestamp)=$timestamp 毫秒, ${timestampToSystemDateTime(timestamp)};")
        appendLine("[2] 入站发射类型(mode)=${mode.describe()};")
        appendLine("[3] 发射情况(isSuccess)=$success;")
        appendLine("[4] 失败原因(code)=${code.describe()};")
        appendLine("[5] 等待时间(waitTime)=$waitTime 秒;")
    }
}
