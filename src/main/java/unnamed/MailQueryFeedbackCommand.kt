/*
 * Carries feedback for a mailbox query as one text line: execution time, query mode, a Y/N success
 * flag and a numeric failure code. Encode turns the millisecond timestamp into a date-time string
 * with formatTimeMillis. Parse turns it back with parseTimeMillis and toSystemTimestamp, so both
 * must agree on one format. Parse fails on an unknown mode or a non-numeric code, and an unknown
 * numeric code still passes.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime

class MailQueryFeedbackCommand(
    var timestamp: Long = 0L,
    var mode: QueryMode = QueryMode.TCA,
    var isSuccess: Boolean = false,
    var code: FailureCode = FailureCode.ERROR_UNKNOWN
) : unnamed.ProtocolMessage() {

    override fun encode(): String {
        return "BDFKA,${timestampToSystemDateTime(timestamp).formatTimeMillis()},${mode.value},${
            if (isSuccess) "Y" else "N"
        },${code.value}"
    }

    override fun parse(str: String): Boolean {
        val items = str.split("*")
        val body = items[0].split(",")
        timestamp = LocalDateTime.parseTimeMillis(
            body[1]
        ).toSystemTimestamp()
        // Mode matching ignores case. When no mode matches, parse returns false after the
        // timestamp has already been overwritten.
        mode = QueryMode.entries.find {
            it.value.contentEquals(
                body[2],
                true
            )
        } ?: return false
        // Only Y or y counts as success; N, an empty field or any other text gives false.
        isSuccess = body[3].contentEquals("Y", true)
        // an unrecognised failure code falls back to ERROR_UNKNOWN
        code = body[4].toIntOrNull()?.let { value ->
            FailureCode.entries.find { it.value == value } ?: FailureCode.ERROR_UNKNOWN
        } ?: return false
        return true
    }

    override fun toString(): String {
        // Shows the raw millisecond value next to its converted date-time so both forms can be
        // checked against each other.
        val b1 = "[1] 指令执行时间戳(timestamp)=$timestamp 毫秒, ${timestampToSystemDateTime(timestamp)};"
        val b2 = "[2] 入站查询类型(mode)=${mode.describe()};"
        val b3 = "[3] 执行情况(isSuccess)=$isSuccess;"
        val b4 = "[4] 失败原因(code)=${code.describe()};"
        return "邮箱查询下载反馈信息(BDFKA)\n$b1\n$b2\n$b3\n$b4\n"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailQueryFeedbackCommand) return false

        if (timestamp != other.timestamp) return false
        if (mode != other.mode) return false
        if (isSuccess != other.isSuccess) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + isSuccess.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }
}
