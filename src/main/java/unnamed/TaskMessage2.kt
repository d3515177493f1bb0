/*
 * Packet of type 2, code 24 whose body is a bit string: a 25-bit task number followed by GBK text,
 * padded with zeros to whole bytes.
 */
package unnamed

import kotlin.math.ceil

/**
 * 短报文消息：任务编号 + 短报文内容。
 */
class TaskMessage2(var taskNumber: TaskNumber = TaskNumber(),
                   var content: String = "") : BasePacket(type = 2, code = 24) {

    /**
     * 解析内容区：前 25 位为任务编号，其余为短报文内容。
     */
    override fun parseBody(bodyContent: ByteArray): Boolean {
        if (bodyContent.size < 4) return false
        taskNumber.parse(ByteUtils4.slice(bodyContent, 0, 25))
        // The length is the bits left after the task number, floored to whole bytes: a 10-byte
        // body gives (80 - 25) / 8 * 8 = 48 bits, which is six GBK bytes.
        content = GbkCodec.decodeGbk(ByteUtils4.slice(bodyContent, 25, (bodyContent.size * 8 - 25) / 8 * 8))
        return true
    }

    override fun toString(): String {
        return (describe()
                + "[7] 任务编号(taskNumber)=\n"
                + taskNumber.describe("7")
                + "[9] 短报文内容(content)=" + content + ";"
                + '\n')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskMessage2) return false
        return taskNumber == other.taskNumber &&
                content == other.content
    }

    /**
     * 转内容区字节数组，按 8 位补齐。
     */
    override fun buildBody(): ByteArray {
        val binStr = taskNumber.code + ByteUtils4.toBinary(GbkCodec.encodeGbk(content))
        // Rounds up to a byte boundary: 25 bits plus two GBK bytes is 41 bits, padded to 48, and
        // parseBody reads that back as exactly two bytes.
        val paddingLen = ceil(binStr.length / 8.0).toInt() * 8
        val paddingStr = binStr.padEnd(paddingLen, '0')
        return ByteStrings.binaryToBytes(paddingStr)
    }

    override fun hashCode() = 31 * taskNumber.hashCode() + content.hashCode()
}
