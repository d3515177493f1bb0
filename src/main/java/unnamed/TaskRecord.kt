/*
 * Serialises a task packet body as one bit string and parses it back. The body holds the task
 * number, a GBK name with its byte length, a 4-bit point count, 106 bits per point and trailing
 * GBK content. Parsing fills the mutable fields in order, so some fields may already be
 * overwritten when it fails partway.
 */
package unnamed

import kotlin.math.ceil

class TaskRecord(
    var taskNumber: TaskNumber = TaskNumber(),
    var taskName: String = "",
    var locations: List<GeoLocation> = listOf(),
    var content: String = "",
) :
    BasePacket(type = 2, code = 1) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskRecord) return false

        if (this.taskNumber != other.taskNumber) return false
        if (this.taskName != other.taskName) return false
        if (this.locations != other.locations) return false
        if (this.content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.taskNumber.hashCode()
        result = 31 * result + this.taskName.hashCode()
        result = 31 * result + this.locations.hashCode()
        result = 31 * result + this.content.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().also {
            it.append(this.describe())
            it.append("[7] 任务编号(taskNumber)=").append('\n')
            it.append(this.taskNumber.describe("7"))
            it.append("[8] 任务名称(taskName)=${this.taskName};").append('\n')
            it.append("[9] 定位列表(locations)=").append('\n')
            this.locations.forEachIndexed { index, item ->
                it.append("[9.${index + 1}] 定位点${index + 1}").append('\n')
                it.append(item.describe("9.${index + 1}"))
            }
            it.append("[10] 任务内容(content)=${this.content};").append('\n')
        }.toString()

    }

    /**
     * 封装消息体
     */
    override fun buildBody(): ByteArray {
        val builder = StringBuilder()
        // parseBody reads this back as the first 25 bits, so code must be a binary string of that
        // length.
        builder.append(this.taskNumber.code)// 任务编号
        // The name length takes one byte, so the name is cut at a character boundary to 255 GBK bytes.
        val taskNameBytes = this.taskName.encodeGbk(255)
        builder.append(taskNameBytes.size.toByte().toBinaryString()) // 任务名称字节数,1字节
        builder.append(taskNameBytes.toBinaryString()) // 任务名称
        // Only the low 4 bits are kept, so counts above 15 wrap.
        builder.append(this.locations.size.toByte().toBinaryString().substring(4)) // 定位点数量,4位
        this.locations.forEach {
            builder.append(it.toCoordinateString()) // 定位点,每个定位点占106位
        }
        builder.append(this.content.encodeGbk().toBinaryString()) // 任务内容,长度不定
        val result = builder.toString()
        // The string is padded to whole bytes, for example 281 bits with empty content become 288
        // bits, or 36 bytes.
        return result.padEnd(ceil(result.length / 8.0).toInt() * 8, '0').binaryToBytes()
    }

    override fun parseBody(data: ByteArray): Boolean {
        if (data.size < 20) {
            return false
        }
        this.taskNumber.parse(data.sliceBits(0, 25)) // 任务编号
        // 任务名称字节数
        val taskNameLength = data.sliceBits(25, 8).toIntValue()
        // An empty name or zero points makes the body invalid, even though buildBody can produce
        // both.
        if (taskNameLength == 0) return false
        if (data.size * 8 < 33 + taskNameLength * 8) return false
        this.taskName = data.sliceBits(33, taskNameLength * 8).decodeGbk()// 任务名称
        // 定位点数量
        val count = data.sliceBits(33 + taskNameLength * 8, 4).toIntValue()
        if (count == 0) return false
        if (data.size * 8 < 37 + taskNameLength * 8 + count * 106) return false
        val locations = arrayListOf<GeoLocation>()
        var offset = 37 + taskNameLength * 8
        // The return inside this inline lambda exits parseBody. The locations field is set only
        // after every point parses.
        repeat(count) {
            locations.add(GeoLocation().also { geoLocation ->
                // 定位点,每个定位点占106位
                if (!geoLocation.parseBytes(data.sliceBits(offset, 106)))
                    return false
                offset += 106
            })
        }
        this.locations = locations // 定位列表
        // 任务内容,长度不定
        val contentLength = (data.size * 8 - offset) / 8 // 向下取整
        this.content = data.sliceBits(offset, contentLength * 8).decodeGbk()
        return true
    }

}
