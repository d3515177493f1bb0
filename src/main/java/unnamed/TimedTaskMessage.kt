/*
 * Packet of type 2, code 11, holding a task number and a departure time in seconds, packed as a
 * bit string. buildBody joins the task number's bit code with the encoded time, pads to whole
 * bytes and converts to bytes. parseBody reads bits from 0 to 25 as the task number and from 25 to
 * 34 as the time.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

class TimedTaskMessage(
    var taskNumber: TaskNumber = TaskNumber(),
    var time: Int = nowTimeSeconds()
) : BasePacket(type = 2, code = 11) {
    override fun buildBody(): ByteArray {
        var s = ""
        s += taskNumber.code
        // Drops the first six characters of the binary form of encodeTime's result.
        s += ByteUtils4.toBinaryString(encodeTime(time)).substring(6)
        // Zero-pads to a multiple of 8 bits. For example, 34 characters give ceil(34 / 8) = 5
        // bytes, so 40 bits.
        s = s.padEnd(ceil(s.length / 8.0).toInt() * 8, '0')
        return ByteStrings.binaryToBytes(s)
    }

    override fun parseBody(data: ByteArray): Boolean {
        // Bodies under 8 bytes are rejected before any bit is read.
        if (data.size < 8) return false

        taskNumber.parse(ByteUtils4.binarySubstring(data, 0, 25))

        time = decodeTime(ByteUtils4.binarySubstring(data, 25, 34))

        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()

        sb.append(describe())
        sb.appendLine("[7] 任务编号(taskNumber)=")
        sb.append(taskNumber.describe("7"))
        sb.append("[8] 出发时间戳(time)=北京时间戳 $time 秒, ${timeSecondsToSystemDateTime(time)};")
        sb.appendLine()
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedTaskMessage) return false

        // Equality needs both the task number and the time to match, in line with hashCode.
        if (taskNumber != other.taskNumber) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }
}
