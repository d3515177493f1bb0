/*
 * Represents a packet body of type 2, code 14 that carries a task number, an information category
 * and a circular region as one packed bit stream. buildBody and parseBody use the same bit
 * offsets, so a change to any field width must be made in both.
 */
package unnamed

import kotlin.math.ceil

class TaskInfoMessage(
    var taskNumber: TaskNumber = TaskNumber(),
    var infoType: InfoType = InfoType.DISASTER,
    var region: CircleRegion = CircleRegion()
) : BasePacket(
    type = 2,
    code = 14
) {
    override fun buildBody(): ByteArray {
        // 任务编号的25位
        val task = taskNumber.code

        // 信息类别的4位
        val infoType = this.infoType.value.toByte().toBinaryString().substring(4)

        // 区域的101位
        val region = this.region.encodeBits()

        // 讲上述数据拼接在一起并转为byte
        val result = task + infoType + region
        // 25 + 4 + 101 = 130 bits are zero-padded up to 136, giving the 17 bytes that parseBody
        // requires.
        val align = result.padEnd(8 * ceil(result.length / 8.0).toInt(), '0')
        return align.binaryToBytes()
    }

    override fun parseBody(data: ByteArray): Boolean {
        // Shorter input cannot hold all 130 bits.
        if (data.size < 17) return false

        // 任务编号，占25位
        taskNumber.parse(data.readBits(0, 25))

        // 信息类型，占4位
        val typeValue = data.readBits(25, 4).bitsToInt()
        // An unknown category returns false after taskNumber has already been parsed into the
        // existing object.
        infoType = InfoType.entries.firstOrNull { it.value == typeValue } ?: return false

        // 区域，占101位
        region.parse(data.readBits(29, 101))

        return true
    }

    /**
     * The header text from describe is followed by the fields tagged 7, 8 and 9.
     */
    override fun toString(): String {
        val h = describe()
        val task = taskNumber.describe("7")
        val infoType = "[8] 信息类别(infoType)=${this.infoType.describe()};"
        val region = region.formatWithTag("9")
        return h +
                "[7] 任务编号(taskNumber)=\n" + task +
                infoType + "\n[9] 区域范围(region)=\n" + region
    }

    /**
     * Equality and hashCode use only these three fields, not the packet header.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskInfoMessage) return false

        if (taskNumber != other.taskNumber) return false
        if (infoType != other.infoType) return false
        if (region != other.region) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + infoType.hashCode()
        result = 31 * result + region.hashCode()
        return result
    }
}
