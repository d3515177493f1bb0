/*
 * Models receipt message type 8014 and converts it to and from a binary frame. toByteArray builds
 * the frame and toHexString hex-encodes it. parse hex-decodes a string and passes the bytes to
 * parseBytes, which overwrites the fields of this instance. The frame holds a 4-byte size, the tag
 * 0x1F4E (decimal 8014), version, msgId, receiptId, date text, first-frame timestamp, the content
 * length in bits, the content, and a trailer.
 */
package unnamed

import com.renvorix.datelib.nowTimestamp
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimeSeconds
import com.renvorix.datelib.toUTCDate
import kotlinx.datetime.LocalDateTime

/**
 * 双向模组专线-用户接收回执(MsgType8014)
 */
data class ReceiptMessage2(
    /**
     * [1] 接口版本号(version)
     */
    var version: Int = 1,

    /**
     * [2] 消息ID(msgId)
     */
    var msgId: String = "",

    /**
     * [3] 回执ID(receiptId)
     */
    var receiptId: String = "",

    /**
     * [4] 发送时间戳(timestampSecond)
     */
    var timestampSecond: Int = nowTimestamp().toUTCDate().div(1000).toInt(),

    /**
     * [5] 首帧入站时间戳(firstFrameTimestamp)
     */
    var firstFrameTimestamp: Long = nowTimestamp(),

    /**
     * [6] 报文数据(content)
     */
    var content: String = ""
) : Message {
    /**
     * 转为十六进制字符串
     */
    override fun toHexString(): String = toByteArray().toHex(false)

    /**
     * 转为字节数组
     */
    override fun toByteArray(): ByteArray {
        // copyOf pads or cuts msgId to 8 bytes. A receiptId that is not a number is written as 0.
        val result = byteArrayOf(0x1F, 0x4E)
            .plus(version.toBytes(2))
            .plus(msgId.hexToByteArray().copyOf(8))
            .plus((receiptId.toLongOrNull() ?: 0L).toMinimalBytes(8))
            .plus(timestampSecond.timeSecondsToSystemDateTime().formatDateTime().encodeToByteArray())
            .plus(firstFrameTimestamp.toMinimalBytes(8))
        val contentArray = content.hexToByteArray()
        // The length is in bits, so 3 content bytes are written as 24. The size prefix does not
        // count itself or the trailer.
        return result.plus((contentArray.size * 8).toBytes(4))
            .plus(contentArray)
            .let { it.size.toBytes(4) + it + messageTrailer() }
    }

    /**
     * 解析
     *
     * @param str 字符串形式的二进制数据
     */
    override fun parse(str: String): Boolean {
        // Any exception thrown while hex-decoding or parsing becomes false.
        return runCatching { parseBytes(str.hexToByteArray()) }.getOrElse { false }
    }

    /**
     * 输出成字符串
     *
     * @return 字符串形式的报文
     */
    override fun toString(): String {
        val index1 = "[1] 接口版本号(version)=$version;"
        val index2 = "[2] 消息ID(msgId)=$msgId;"
        val index3 = "[3] 回执ID(receiptId)=$receiptId;"
        val index4 = "[4] 发送时间戳(timestampSecond)=UTC时间 $timestampSecond 秒, ${
            timestampSecond.timeSecondsToSystemDateTime()
        };"
        val index5 = "[5] 首帧入站时间戳(firstFrameTimestamp)=北京时间 $firstFrameTimestamp 毫秒, ${
            firstFrameTimestamp.timestampToSystemDateTime()
        };"
        val index6 = "[6] 报文数据(content)=$content;"
        return "中兵双向模组专线-用户接收回执(MsgType8014)\n${index1}\n${index2}\n${index3}\n" +
            "${index4}\n${index5}\n${index6}\n"
    }

    /**
     * 字节数组转数据模型类
     */
    fun parseBytes(data: ByteArray): Boolean {
        // 48 bytes is the fixed part: 4+2+2+8+8+12+8+4.
        if (data.size < 48) return false
        val byteReader = ByteReader3.wrap(data)
        val messageSize = byteReader.read(4).toIntValue()
        val messageTypeId = byteReader.read(2).toIntValue()
        if (messageTypeId != 8014) return false
        version = byteReader.read(2).toIntValue()
        msgId = byteReader.read(8).toHex(false)
        receiptId = byteReader.read(8).toLongValue().toString()
        // If the date text does not parse, the method returns false, but the fields set above are
        // already overwritten.
        val timeText = "20${byteReader.read(12).decodeToString()}"
        timestampSecond = runCatching {
            LocalDateTime.parseDateTime(timeText).toSystemTimeSeconds()
        }.getOrNull() ?: return false
        firstFrameTimestamp = byteReader.read(8).toLongValue()
        val contentSize = byteReader.read(4).toIntValue()
        // content size is given in bits, rounded up to whole bytes
        val realContentSize = (contentSize + 7) / 8
        // For example, a bit count of 20 needs (20+7)/8 = 3 bytes. If fewer bytes remain, the
        // parse fails.
        if (byteReader.remaining() < realContentSize) return false
        // 44 is the fixed 48 bytes minus the size field, so 3 content bytes require a messageSize
        // of 47. Any bytes after the content are not checked.
        if (messageSize != realContentSize + 44) return false
        content = byteReader.read(realContentSize).toHex(false)
        return true
    }
}
