/*
 * Task message with type 2 and code 0x12, carrying a task number, an arrival time in seconds, a
 * target location and GBK text. buildBody writes these fields as one bit string and packs it into
 * bytes; parseBody reads them back at fixed bit offsets. equals, hashCode and toString all cover
 * the same four fields.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

/**
 * 任务消息
 */
class TaskInfoPacket(
    var taskNumber: TaskNumber = TaskNumber(),
    var timeSeconds: Int = currentTimeSeconds(),
    var location: GeoLocation = GeoLocation(),
    var content: String = "",
) : BasePacket(
    type = 2,
    code = 0x12
) {

    override fun buildBody(): ByteArray {
        // Fields are joined as '0' and '1' characters in the order task number, time, location,
        // content; the time keeps its binary string from the seventh character on. A 170-bit
        // string pads to ceil(170 / 8) = 22 bytes, which adds six zeros.
        val content1 = "${taskNumber.code}${
            timeSeconds.encodeTime()
                .toBinary().substring(6)
        }${location.toCoordinateString()}${content.encodeGbk().toBinary()}"
        // pad the bit string with '0' up to whole bytes
        return content1.padEnd(
            ceil(content1.length.toDouble() / 8).toInt() * 8,
            '0'
        ).binaryToBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskInfoPacket) return false

        if (taskNumber != other.taskNumber) return false
        if (timeSeconds != other.timeSeconds) return false
        if (location != other.location) return false
        if (content != other.content) return false

        return true
    }

    override fun parseBody(data: ByteArray): Boolean {
        // Fields are read as offset and length, back to back: task number 25 bits from 0, time 34
        // bits from 25, location 106 bits from 59, and content from 165. Twenty-one bytes is the
        // least that covers those 165 bits.
        if (data.size < 21) return false
        taskNumber.parse(data.extractBits(0, 25))
        timeSeconds = data.extractBits(25, 34).decodeTime()
        val geoLocation = GeoLocation()
        // A failed location returns false, but taskNumber and timeSeconds have already been
        // overwritten by then.
        if (!geoLocation.parseBytes(
                data.extractBits(
                    59,
                    106
                )
            )
        ) return false
        // For the content below, 30 bytes leave 240 - 165 = 75 bits, which round down to 72, so 9
        // GBK bytes are read and 3 bits are dropped. With 21 bytes, only 3 bits remain and the
        // content is empty.
        location = geoLocation
        // the content takes the remaining whole bytes after bit 165
        content = data.extractBits(
            165,
            (data.size * 8 - 165) / 8 * 8
        ).fromGbk()
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal packets hash alike.
        var result = taskNumber.hashCode()
        result = 31 * result + timeSeconds
        result = 31 * result + location.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(describe())
        stringBuilder.append("[7] 任务编号(taskNumber)=\n${taskNumber.describe("7")}")
        stringBuilder.append("[8] 增援到达时间戳(time)=北京时间戳 ${timeSeconds} 秒, ${timeSecondsToSystemDateTime(timeSeconds)};")
        stringBuilder.append("\n[9] 目标位置(location)=\n${location.describe("9")}")
        stringBuilder.append("[10] 增援信息(content)=${content};")
        stringBuilder.append("\n")
        return stringBuilder.toString()
    }
}
