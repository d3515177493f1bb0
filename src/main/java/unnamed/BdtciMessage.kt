/*
 * Models one BDTCI frame (sender, receiver, millisecond timestamp and raw content) and converts it
 * in both directions. toByteArray builds the frame: a 0x24 start byte, comma-separated GBK fields,
 * the payload length in bits padded to three digits (5 bytes gives "040"), the content, then '*',
 * a checksum of everything after the start byte, and CR LF. parse reads the uppercase hex text of
 * that layout back into the mutable fields. toHexString is simply the hex of toByteArray.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime

class BdtciMessage(
    var sender: String = "",
    var receiver: String = "",
    var timestamp: Long = 0,
    var content: ByteArray = byteArrayOf()
) : Message {
    /**
     * Serializes the whole frame first, so the hex includes the start byte, checksum and line
     * ending.
     */
    override fun toHexString(): String {
        return ByteUtils.toHexString(toByteArray())
    }

    /**
     * Content is compared byte by byte, because ByteArray equality on its own is reference
     * identity; hashCode uses contentHashCode so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BdtciMessage

        if (sender != other.sender) return false
        if (receiver != other.receiver) return false
        if (timestamp != other.timestamp) return false
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sender.hashCode()
        result = 31 * result + receiver.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + content.contentHashCode()
        return result
    }

    /**
     * 解析信息
     *
     * @param str 报文内容
     * @return 结果
     */
    override fun parse(str: String): Boolean {
        // 检查报文是否合法
        if (!PhoneNumberValidator.isValid(str)) {
            return false
        }
        // 大写格式
        val upperContent = str.uppercase()
        // 检查起始标志
        if (!upperContent.startsWith("2442445443492C")) {
            // The input must begin with the hex of the start byte and header that toByteArray
            // writes.
            return false
        }
        // 找到分隔符*，从后面找
        val seperator = upperContent.lastIndexOf("2A")
        // lastIndexOf picks the final 2A pair, so a 2A inside the content does not cut the frame
        // early; if there is no 2A at all, the input is rejected.
        if (seperator < 0) {
            return false
        }
        // 校验段和内容段
        val segments = listOf(upperContent.substring(0, seperator), upperContent.substring(seperator + 2))
        if (segments.size != 2) {
            return false
        }
        // 校验校验段
        val verifyContent = ByteEncoder.checksum(ByteStrings.hexToBytes(segments[0].substring(2)))
        val check = ByteUtils3.toHexString(verifyContent)
        // The trailing 0D0A line ending is stripped before the checksum text is compared.
        if (check != segments[1].replace("0D0A", "")) {
            return false
        }
        // 按逗号拆分各字段
        val contents = segments[0].split("2C")
        // Eight fields are needed: index 0 is the header, 1 to 3 are sender, receiver and time, 4
        // to 6 are the two fixed fields and the bit length, and 7 onward is the content.
        if (contents.size < 8) {
            return false
        }
        // 发信方ID
        sender = GbkCodec.decodeGbk(ByteStrings.hexToBytes(contents[1]))
        // 收信方ID
        receiver = GbkCodec.decodeGbk(ByteStrings.hexToBytes(contents[2]))
        // 时间
        val timeStr = GbkCodec.decodeGbk(ByteStrings.hexToBytes(contents[3]))
        // The time field is GBK text that parseTimeMillis reads and that is then turned into a
        // millisecond timestamp; fields 4 to 6 are never read.
        timestamp = LocalDateTime.parseTimeMillis(timeStr).toSystemTimestamp()
        // 内容
        val bodyContent = contents.subList(7, contents.size).joinToString("2C")
        this.content = ByteStrings.hexToBytes(bodyContent)

        return true
    }

    /**
     * 转换为 byte 数组
     *
     * @return 结果
     */
    override fun toByteArray(): ByteArray {
        // 构建基本信息
        val baseInfo = ByteStrings.hexToBytes("42445443492C") +                // 起始段
                GbkCodec.encodeGbk(sender) + ','.code.toByte() +         // 发信方ID
                GbkCodec.encodeGbk(receiver) + ','.code.toByte() +       // 收信方ID
                GbkCodec.encodeGbk(timestamp.timestampToSystemDateTime().formatTimeMillis()) + ','.code.toByte() +       // 时间
                '1'.code.toByte() + ','.code.toByte() +
                '1'.code.toByte() + ','.code.toByte() +
                GbkCodec.encodeGbk((content.size * 8).toString().padStart(3, '0')) + ','.code.toByte() + //单报文长度，bit
                content

        // 计算校验位
        val verifyCode = ByteEncoder.checksum(baseInfo)
        // 最终的字节
        return byteArrayOf(0x24) +                                  // 起始标志位
                (baseInfo + '*'.code.toByte() + verifyCode +            // 基本信息+校验位
                '\r'.code.toByte() + '\n'.code.toByte())                           // 结束位
    }

    /**
     * 以字符串格式进行输出
     *
     * @return 结果
     */
    override fun toString(): String {
        val senderContent = "[1] 发信方ID(sender)=$sender;"
        val receiverContent = "[2] 接收方ID(receiver)=$receiver;"
        val timestampContent = "[3] 时间戳(timestamp)=${timestamp} 毫秒, ${timestamp.timestampToSystemDateTime()};"
        val contentContent = "[4] 通信数据(content)=${ByteUtils.toHexString(content)};"
        return "ZB模组接收报文通讯信息(BDTCI)\n" +
                "${senderContent}\n" +
                "${receiverContent}\n" +
                "${timestampContent}\n" +
                "${contentContent}\n"
    }
}
