/*
 * Carries a task progress report: a 25-bit task number, a timestamp and a GBK-encoded text
 * description. It is serialized as a string of '0'/'1' characters, padded to whole bytes, then
 * converted to bytes. Parsing reads fixed bit ranges: bits 0–24 for the task number, the next 34
 * bits for the time, and whole bytes of text from bit 59 onward.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

/**
 * 任务包5 - 任务进展
 * */
data class TaskPacket5(
    /**
     * 任务编号(taskNumber)
     * */
    var taskNumber: TaskNumber = TaskNumber(),
    
    /**
     * 时间戳(time)
     * 单位：秒
     * */
    var timestamp: Int = nowTimeSeconds(),
    
    /**
     * 任务进展描述(content)
     * */
    var content: String = ""
) : BasePacket(type = 2, code = 16) {
    override fun buildBody(): ByteArray {
        val binStr = buildString {
            append(taskNumber.code)
            // 时间戳, 去掉前 6 位
            append(TelemetryCodec.encodeTime(timestamp).padBits().substring(6))
            // 任务进展描述, GBK 编码
            append(GbkCodec.encodeGbk(content).padBits())
        }
        
        // 补齐为 8 的整数倍
        val count = ceil(binStr.length / 8.0).toInt()
        // For example, 67 bits gives ceil(8.375) = 9 bytes, so 5 zero bits are appended to make
        // 72.
        val padStr = binStr.padEnd(count * 8, '0')
        
        return padStr.binaryToBytes()
    }
    
    override fun parseBody(data: ByteArray): Boolean {
        // 避免空包解析异常
        if (data.size < 8) return false
        
        // 25位
        taskNumber.parse(data.extractBits(0, 25))
        // This starts right after the 25-bit task number and takes 34 bits, so the text begins at
        // bit 25 + 34 = 59.
        timestamp = TelemetryCodec.decodeTime(data.extractBits(25, 34))
        // The text length is the remaining bits rounded down to whole bytes. For a 20-byte body,
        // (160 − 59) / 8 * 8 = 96 bits (12 bytes), and the last 5 bits are ignored.
        content = data.extractBits(59, ((data.size * 8) - 59) / 8 * 8).gbkDecode()
        return true
    }
    
    override fun toString(): String = describe() +
            "[7] 任务编号(taskNumber)=\n" + taskNumber.describe("7") +
            "[8] 时间戳(time)=北京时间戳 $timestamp 秒, ${timeSecondsToSystemDateTime(timestamp)};" + "\n" +
            "[9] 任务进展描述(content)=$content;" + "\n"
    
}
