/*
 * Encodes and decodes the body of a type-2, code-3 packet holding a task number, departure and
 * arrival times in seconds, and a location. parseBody reads fixed bit offsets (25, 34, 34 and 106
 * bits, 199 in total), buildBody appends the same four fields in that order, and toString prints
 * them as fields 7 to 10.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

class TaskPacket3(var taskNumber: TaskNumber = TaskNumber(),
                  var departureTime: Int = nowTimeSeconds(),
                  var arrivalTime: Int = timestampSecondsAfterDays(),
                  var location: GeoLocation = GeoLocation()) : BasePacket(type = 2, code = 3) {
    override fun buildBody(): ByteArray {
        val sb = StringBuilder()

        val taskType = taskNumber.getCode()

        // drop the 6 leading bits of the encoded time
        val departureTimeStr = departureTime.encodeTime().toBinaryStringDevBIN().substring(6)

        // As with departureTimeStr, the first 6 bits are dropped; parseBody reads each time back
        // as 34 bits.
        val arrivalTimeStr = arrivalTime.encodeTime().toBinaryStringDevBIN().substring(6)

        sb.append(taskType)
            .append(departureTimeStr)
            .append(arrivalTimeStr)
            .append(location.toCoordinateString())

        // pad the bit string with '0' to a whole number of bytes
        val bits = sb.toString()
        // With the 199-bit layout parseBody expects, ceil(199 / 8.0) = 25, so one zero bit is
        // added to give 25 bytes, the minimum parseBody accepts.
        return bits.padEnd(ceil(bits.length / 8.0).toInt() * 8, '0').binaryToBytes()
    }

    override fun parseBody(data: ByteArray): Boolean {
        // 任务编号(taskNumber)=25 + 出发时间戳(departureTime)=34 + 到达时间戳(arrivalTime)=34 + 任务位置点(location)=106 (bits)
        if (data.size < 25) return false
        // taskNumber is parsed in place and the times are assigned directly, so when the location
        // parse returns false these are already overwritten while location keeps its old value.
        taskNumber.parse(data.extBin(0, 25))
        departureTime = (data.extBin(25, 34)).decodeTime()
        arrivalTime = (data.extBin(59, 34)).decodeTime()
        val loc = GeoLocation()
        if (!loc.parseBytes(data.extBin(93, 106))) return false
        location = loc
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskPacket3) return false
        if (taskNumber != other.taskNumber) return false
        if (departureTime != other.departureTime) return false
        if (arrivalTime != other.arrivalTime) return false
        if (location != other.location) return false
        return true
    }

    override fun hashCode(): Int {
        return ((taskNumber.hashCode() * 31 + departureTime.hashCode()) * 31 + arrivalTime.hashCode()) * 31 + location.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()

        sb.append(describe())
            .append("[7] 任务编号(taskNumber)=").append('\n')
            .append(taskNumber.describe("7"))
            .append("[8] 出发时间戳(departureTime)=北京时间戳 $departureTime 秒, ${departureTime.timeSecondsToSystemDateTime()};").append('\n')
            .append("[9] 到达时间戳(arrivalTime)=北京时间戳 $arrivalTime 秒, ${arrivalTime.timeSecondsToSystemDateTime()};").append('\n')
            .append("[10] 任务位置点(location)=").append('\n')
            .append(location.describe("10"))

        return sb.toString()
    }
}
