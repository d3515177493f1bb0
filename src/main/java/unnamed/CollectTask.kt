/*
 * Encodes and decodes the body of a type 2, code 2 packet as one bit stream holding a task number,
 * a time, a location and GBK text, in that order. parseBody cuts fixed bit ranges out of the bytes
 * and hands each one to its codec. buildBody appends the same fields as binary-digit strings in
 * the same order and pads the result to whole bytes.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

/**
 * 指令消息 - 应急监测 - 集结任务
 * @param taskNumber 任务编号
 * @param timestamp 集结时间戳
 * @param location 集结位置点
 * @param content 集结要求内容
 */
class CollectTask(
    /* 任务编号 */
    var taskNumber: TaskNumber = TaskNumber(),
    /* 集结时间戳 */
    var timestamp: Int = nowTimeSeconds(),
    /* 集结位置点 */
    var location: GeoLocation = GeoLocation(),
    /* 集结要求内容 */
    var content: String = ""
) : BasePacket(type = 2, code = 2) {
    override fun parseBody(data: ByteArray): Boolean {
        // 21 bytes is 168 bits, which is enough to reach bit 165 where the text starts; with
        // exactly 21 bytes the text comes out empty.
        if (data.size < 21) {
            return false // 数据长度不足
        }
        // 任务编号
        val taskNumberPart = data.subBits(0, 25)
        taskNumber.parse(taskNumberPart)
        // 集结时间戳
        val timestampPart = data.subBits(25, 34)
        timestamp = TelemetryCodec.decodeTime(timestampPart)
        // 集结位置点
        val locationPart = data.subBits(59, 106)
        val geoLocation = GeoLocation()
        // On failure, taskNumber and timestamp have already been overwritten; location is replaced
        // only on success.
        if (!geoLocation.parseBytes(locationPart)) {
            return false // 位置信息解析失败
        }
        location = geoLocation
        // 集结要求内容
        val contentPart = data.subBits(165, (data.size * 8 - 165) / 8 * 8)
        content = GbkCodec.decodeGbk(contentPart)
        return true
    }

    override fun buildBody(): ByteArray {
        val code = StringBuilder()
        // 任务编号
        code.append(taskNumber.getCode())
        // 集结时间戳
        val timestampHex = TelemetryCodec.encodeTime(timestamp).toBinaryString()
        // Only the digits after the first six are written, to match the 34-bit time field that
        // parseBody reads.
        code.append(timestampHex.substring(6)) // 去掉前 6 位
        // 集结位置点
        code.append(location.toCoordinateString())
        // 集结要求内容
        code.append(GbkCodec.encodeGbk(content).toBinaryString())
        // 补位 8 位的整数倍
        val codeStr = code.toString().padEnd(ceil(code.length / 8.0).toInt() * 8, '0')
        // codeStr was padded with '0' up to a multiple of 8 before conversion: 170 bits get six
        // zeros and become 176.
        return codeStr.binaryToBytes()
    }

    override fun toString(): String {
        var str = describe()
        str += "[7] 任务编号(taskNumber)=\n"
        str += taskNumber.describe("7")
        str += "[8] 集结时间戳(time)=北京时间戳 ${this.timestamp} 秒, ${this.timestamp.timeSecondsToSystemDateTime()};"
        str += "\n[9] 集结位置点(location)=\n"
        str += location.describe("9")
        str += "[10] 集结要求内容(content)=$content;"
        return str + "\n"
    }

    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + timestamp
        result = 31 * result + location.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectTask) return false
        if (taskNumber != other.taskNumber) return false
        if (timestamp != other.timestamp) return false
        if (location != other.location) return false
        if (content != other.content) return false
        return true
    }

}
