/*
 * Holds the task command packet, type 2 and code 17, as bit fields: a 25-bit task number, a
 * 106-bit location from bit 25, then GBK alarm text from bit 131. buildBody joins the three binary
 * strings and pads them to a whole byte.
 */
package unnamed

import kotlin.math.ceil

/**
 * 任务指令
 *
 * @property taskNumber 任务编号(taskNumber)
 * @property location 位置信息(location)
 * @property content 报警内容(content)
 */
data class TaskMessage5(
    /** 任务编号(taskNumber) */
    var taskNumber: TaskNumber = TaskNumber(),
    /** 位置信息(location) */
    var location: GeoLocation = GeoLocation(),
    /** 报警内容(content) */
    var content: String = ""
) : BasePacket(type = 2, code = 17) {
    override fun parseBody(data: ByteArray): Boolean {
        // 17 bytes give 136 bits, enough for the 131 fixed bits.
        var complete = data.size >= 17
        if (!complete) return false
        // 任务编号(taskNumber)
        taskNumber.parse(data.extractBits(0, 25))
        // 位置信息(location)
        val newLocation = GeoLocation()
        // location is replaced only when parsing succeeds, but taskNumber has already been updated
        // in place.
        if (!newLocation.parseBytes(data.extractBits(25, 106))) return false
        location = newLocation
        // 报警内容(content)
        content = data.extractBits(131, (data.size * 8 - 131) / 8 * 8).decodeGbk()
        return true
    }

    override fun buildBody(): ByteArray {
        // 任务编号(taskNumber)
        val s0 = taskNumber.getCode()
        // 位置信息(location)
        val s1 = location.toCoordinateString()
        // 报警内容(content)
        val s2 = content.encodeGbk().toBinaryString()
        // 拼接所有位
        val stream = s0 + s1 + s2
        // 计算字节对齐后的二进制串长度
        val alignedSize = ceil((stream.length / 8.0)).toInt() * 8
        // Example: 155 bits are padded with five zeros to 160 bits, which is 20 bytes.
        return stream.padEnd(alignedSize, '0').binaryToBytes()
    }

    override fun toString(): String {
        return describe() + "[7] 任务编号(taskNumber)=\n" + taskNumber.describe("7") +
                "[8] 位置信息(location)=\n" + location.describe("8") + "[9] 报警内容(content)=$content;" + "\n"
    }
}
