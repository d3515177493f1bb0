/*
 * Packs a task-return body as a bit string rather than byte-aligned fields. The fields are a
 * 25-bit task number, a 34-bit time and a 106-bit location, followed by GBK text. buildBody
 * concatenates binary strings, pads them with zeros to whole bytes and converts the result.
 * parseBody reads the fields back by bit offset and length through sliceBits. The fixed fields end
 * at bit 165.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

/**
 * 归建任务包：任务编号、归建时间、归建位置与归建情况
 */
class TaskPacket2(
    var taskNumber: TaskNumber = TaskNumber(),
    var time: Int = nowTimeSeconds(),
    var location: GeoLocation = GeoLocation(),
    var content: String = ""
) : BasePacket(type = 2, code = 22) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskPacket2) return false

        if (taskNumber != other.taskNumber) return false
        if (time != other.time) return false
        if (location != other.location) return false
        if (content != other.content) return false

        return true
    }

    override fun parseBody(bytes: ByteArray): Boolean {
        // 21 bytes are 168 bits, which covers the 165 fixed bits (25 + 34 + 106).
        if (bytes.size < 21) return false
        // Each slice is taken as (bit offset, bit length): 0+25, 25+34 and 59+106, so the content
        // starts at bit 165.
        taskNumber.parse(bytes.sliceBits(0, 25))
        time = bytes.sliceBits(25, 34).decodeTime()
        val position = GeoLocation()
        // A location that fails to parse fails the whole parse. By then taskNumber and time are
        // already overwritten, while location changes only on success.
        if (!position.parseBytes(bytes.sliceBits(59, 106))) return false
        location = position
        // The content length is the bits after 165, rounded down to whole bytes. For a 30-byte
        // body, (240 - 165) / 8 * 8 = 72 bits, which is 9 GBK bytes; the 3 trailing padding bits
        // are dropped.
        content = bytes.sliceBits(165, (bytes.size * 8 - 165) / 8 * 8).decodeGbk()
        return true
    }

    override fun buildBody(): ByteArray {
        var code = taskNumber.getCode()
        // substring(6) drops the first six characters of the time's binary string, leaving the 34
        // bits that parseBody reads from offset 25.
        code += time.encodeTime().toBinaryString().substring(6)
        code += location.toCoordinateString()
        code += content.encodeGbk().toBinaryString()
        // Pads with '0' up to a multiple of 8. For example, 165 fixed bits plus 72 content bits
        // make 237, which is padded to 240 bits, or 30 bytes.
        return (code.padEnd(ceil(code.length / 8.0).toInt() * 8, '0')).binaryToBytes()
    }

    override fun toString(): String {
        var string = describe()
        string += "[7] 任务编号(taskNumber)=\n"
        string += taskNumber.describe("7")
        string += "[8] 归建时间戳(time)=北京时间戳 $time 秒, ${timeSecondsToSystemDateTime(time)};\n"
        string += "[9] 归建位置(location)=\n"
        string += location.describe("9")
        string += "[10] 归建情况(content)=$content;\n"
        return string
    }

    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
