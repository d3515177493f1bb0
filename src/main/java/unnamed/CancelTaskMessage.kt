package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime

/**
 * 取消任务指令(CancelTaskMessage)
 *
 * @param taskNumber 任务编号
 * @param cancelTime 撤离时间戳(cancelTime)
 * @param content 撤离情况(content)
 */
class CancelTaskMessage(
    var taskNumber: TaskNumber = TaskNumber(),
    var cancelTime: Int = nowTimeSeconds(),
    var content: String = ""
):BasePacket(type = 2, code = 21) {
    /**
     * The header is 25 task bits plus 34 time bits, 59 bits in total, so GBK content bytes start
     * unaligned.
     */
    override fun buildBody(): ByteArray {
        val sb1 = StringBuilder()
        //7 任务编号(taskNumber)	3	N
        sb1.append(taskNumber.getCode())
        //8 撤离时间戳(cancelTime)	4	_ _ e e e e e e e e e e e e e e e e e e e e e e e e e e e e e e e e
        sb1.append(ByteUtils.toBinaryString(BitCodec.encodeTime(cancelTime)).substring(6))
        //9 撤离情况(content)	N
        sb1.append(ByteUtils.toBinaryString(StringBytes.encodeGbk(content)))
        var binaryString = sb1.toString()
        var length = binaryString.length
        // Since 59 + 8n always leaves a remainder of 3, exactly 5 zero bits are appended.
        while (length % 8 != 0) {
            binaryString += "0"
            length += 1
        }
        return ByteStrings.binaryToBytes(binaryString)
    }

    override fun parseBody(data: ByteArray): Boolean {
        //至少需要8字节
        if (data.size < 8) {
            return false
        }
        //7 任务编号(taskNumber)	3	N
        taskNumber.parse(data.extractBits(0, 25))
        //8 撤离时间戳(cancelTime)	4	_ _ e e e e ...e e e e
        cancelTime = BitCodec.decodeTime(data.extractBits(25, 34))
        //9 撤离情况(content)	N
        content = StringBytes.decodeGbk(data.extractBits(59, (data.size * 8 - 59) / 8 * 8))
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(describe())

        sb.append("[7] 任务编号(taskNumber)=\n")
        sb.append(taskNumber.describe("7"))
        sb.append("[8] 撤离时间戳(time)=北京时间戳 ${cancelTime} 秒, ${cancelTime.timeSecondsToSystemDateTime()};\n")
        sb.append("[9] 撤离情况(content)=${content};\n")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CancelTaskMessage -> false
            taskNumber != other.taskNumber -> false
            cancelTime != other.cancelTime -> false
            content != other.content -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + cancelTime.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

}
