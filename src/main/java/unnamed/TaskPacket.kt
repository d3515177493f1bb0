/*
 * Packs a task report into one bit string. It holds the task number code, then the encoded time
 * with its first six binary digits dropped, then three GBK texts, each preceded by an 8-bit byte
 * count. The string is padded with zeros to whole bytes. parseBody walks the same layout with a
 * running bit index: 25 bits of task number, 34 bits of time, then each text at the offset where
 * the previous one ended. It returns false when the data is too short for the declared lengths.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

/**
 * <p>
 * 分析与评估 协议
 * </p>
 */
class TaskPacket(
    var taskNumber: TaskNumber = TaskNumber(),
    var time: Int = nowTimeSeconds(),
    var finishEffect: String = "",
    var teamUse: String = "",
    var equipmentUse: String = ""
) : BasePacket(type = 2, code = 20) {
    override fun buildBody(): ByteArray {
        val strBuilder = StringBuilder()
        strBuilder.append(taskNumber.code)
        val timeCode = TelemetryCodec.encodeTime(time).toBinaryString()
        // Dropping the leading six binary digits leaves the time field that parseBody reads as 34
        // bits starting at bit 25.
        strBuilder.append(timeCode.substring(6))
        val strList = listOf(finishEffect, teamUse, equipmentUse)
        strList.forEach { str ->
            // The length takes 8 bits, so each text is cut at a character boundary to 255 GBK bytes.
            val strBytes = str.encodeGbk(255)
            // Sizes from 128 to 255 become negative as a Byte, but the 8-bit pattern still carries
            // the unsigned count.
            val sizeBinaryCode = strBytes.size.toByte().toBinaryString()
            strBuilder.append(sizeBinaryCode)
            val textBits = strBytes.toBinaryString()
            strBuilder.append(textBits)
        }
        var binaryCode = strBuilder.toString()
        // Rounds the bit length up to a multiple of 8; for example, 75 bits gives a size of 80 and
        // five fill zeros.
        val size = ceil(binaryCode.length / 8.0).toInt() * 8
        val fillCount = size - binaryCode.length
        binaryCode = binaryCode.padEnd(binaryCode.length + fillCount, '0')
        return binaryCode.binaryToBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskPacket) return false
        if (taskNumber != other.taskNumber) return false
        if (time != other.time) return false
        if (finishEffect != other.finishEffect) return false
        if (teamUse != other.teamUse) return false
        if (equipmentUse != other.equipmentUse) return false
        return true
    }

    override fun parseBody(data: ByteArray): Boolean {
        // Eleven bytes is 88 bits, which covers the 59 fixed bits for task number and time plus 24
        // bits for three empty-text lengths, 83 bits in all.
        if (data.size < 11) return false
        val taskNumberData = data.extractBits(0, 25)
        // The bits go into the existing taskNumber object rather than replacing it.
        taskNumber.parse(taskNumberData)

        val timeData = data.extractBits(25, 34)
        time = TelemetryCodec.decodeTime(timeData)

        // The texts start at bit 59, after the 25-bit task number and the 34-bit time.
        var index = 59
        val finishEffectSizeData = data.extractBits(index, 8)
        val finishEffectSize = finishEffectSizeData.toInt()
        // Checks that there is room for the first text plus the next two length bytes; for
        // example, a size of 10 needs 59 + 8 + 80 + 8 + 8 = 163 bits, so at least 21 bytes.
        if (data.size * 8 < 59 + 8 + finishEffectSize * 8 + 8 + 8) return false
        index += 8
        val finishEffectData = data.extractBits(index, finishEffectSize * 8)
        finishEffect = finishEffectData.fromGBKBytes()

        index += finishEffectSize * 8
        val teamUseSizeData = data.extractBits(index, 8)
        val teamUseSize = teamUseSizeData.toInt()
        // This is the same check at the current index, covering the second text and the third
        // length byte.
        if (data.size * 8 < index + 8 + teamUseSize * 8 + 8) return false
        index += 8
        val teamUseData = data.extractBits(index, teamUseSize * 8)
        teamUse = teamUseData.fromGBKBytes()

        index += teamUseSize * 8
        val equipmentUseSizeData = data.extractBits(index, 8)
        val equipmentUseSize = equipmentUseSizeData.toInt()
        // The last check makes sure the third text fits inside the data.
        if (data.size * 8 < index + 8 + equipmentUseSize * 8) return false
        index += 8
        val equipmentUseData = data.extractBits(index, equipmentUseSize * 8)
        equipmentUse = equipmentUseData.fromGBKBytes()
        return true
    }

    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + finishEffect.hashCode()
        result = 31 * result + teamUse.hashCode()
        result = 31 * result + equipmentUse.hashCode()
        return result
    }

    override fun toString(): String {
        var str = describe()
        val taskNumberStr = taskNumber.describe("7")
        str += "[7] 任务编号(taskNumber)=\n$taskNumberStr"
        var timeStr = "[8] 完成时间戳(time)=北京时间戳 $time 秒, ${time.timeSecondsToSystemDateTime()};\n"
        str += timeStr
        str += "[9] 完成效果(finishEffect)=$finishEffect;\n"
        str += "[10] 队伍使用情况(teamUse)=$teamUse;\n"
        str += "[11] 装备使用情况(equipmentUse)=$equipmentUse;\n"
        return str
    }
}
