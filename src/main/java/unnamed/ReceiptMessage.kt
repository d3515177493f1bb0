/*
 * Encodes and decodes a fixed-layout receipt message of message type 8006, exchanged as a hex
 * string. parse decodes hex and delegates to parseBytes, which validates the header, fills the
 * fields in place and returns false on any rejection. toByteArray writes the same field order back
 * and appends a trailer, and toString renders the fields for display.
 */
package unnamed

import com.renvorix.datelib.nowTimestamp
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.toSystemTimeSeconds
import com.renvorix.datelib.toUTCDate
import kotlinx.datetime.LocalDateTime

/**
 * The default timestamp converts the current time in milliseconds to whole seconds, dividing by
 * 1000.
 */
data class ReceiptMessage(
    var version: Int = 1,
    var msgId: String = "",
    var receiptType: ReceiptType = ReceiptType.DEFAULT,
    var timestampSecond: Int = toUTCDate(nowTimestamp()).let {
        (it / 1000).toInt()
    },
    var status: ReceiptStatus = ReceiptStatus.FAIL
): Message {
    /**
     * 将消息报文字节码对象转为字符串
     * @return String
     */
    override fun toHexString(): String = toByteArray().toHex(uppercase = false)

    override fun parse(str: String): Boolean {
        return try {
            parseBytes(str.hexToBytes())
        } catch (e: Throwable) {
            // Bad hex or any error thrown while parsing is reported as false, not rethrown.
            false
        }
    }

    fun parseBytes(data: ByteArray): Boolean {
        if (data.size < 32) {
            return false
        }

        // Only the first 32 bytes are read, so any bytes past them, such as a trailer, are
        // ignored.
        val stream = BinaryStream.wrap(data.copyOf(32))

        // 消息体长度 4 字节
        val dataLength = stream.read(4).toIntValue()
        // The body length must be 28, the 32-byte header minus its 4 length bytes: 2+2+8+2+12+2 =
        // 28.
        if (dataLength != 28) {
            return false
        }

        // 消息类型 2 字节
        val msgType = stream.read(2).toIntValue()
        // The encoder writes bytes 31 and 70, which read as 31*256+70 = 8006.
        if (msgType != 8006) {
            return false
        }

        // 接口版本号 2 字节
        version = stream.read(2).toIntValue()

        // 消息 ID 8 字节
        msgId = stream.read(8).toHex(uppercase = false)

        // 回执标识 2 字节
        val receiptTypeRaw = stream.read(2).toIntValue()
        // An unknown receipt code returns false from parseBytes, and earlier fields may already
        // have been overwritten.
        kotlin.run {
            ReceiptType.entries
                .firstOrNull { it.value == receiptTypeRaw }
                ?.let {
                    receiptType = it
                }
                ?: return false
        }

        // 发送时间 12 字节
        val temp = "20" + stream.read(12).decodeToString()
        // The 12 bytes are parsed with "20" prepended, and any parse failure rejects the message.
        runCatching {
            LocalDateTime.parseDateTime(temp).toSystemTimeSeconds()
        }.onSuccess {
            timestampSecond = it
        }.onFailure {
            return false
        }

        // 接收状态 2 字节
        val statusRaw = stream.read(2).toIntValue()
        // An unrecognised status is not rejected but falls back to FAIL.
        ReceiptStatus.entries.firstOrNull { it.value.toInt() == statusRaw }
            ?.let {
                status = it
            } ?: run {
                status = ReceiptStatus.FAIL
            }

        return true
    }

    override fun toByteArray(): ByteArray {
        // 消息体长度 4 字节
        return byteArrayOf(0, 0, 0, 28).let {
            // 消息类型 2 字节
            it + byteArrayOf(31, 70)
        }.let {
            // 接口版本号 2 字节
            it + version.toBytes(2)
        }.let {
            // 消息 ID 8 字节
            val msgIdByteArray = msgId.hexToBytes().copyOf(8)
            // copyOf(8) truncates a longer id or zero-pads a shorter one to exactly 8 bytes.
            it + msgIdByteArray
        }.let {
            // 回执标识 2 字节
            it + receiptType.value.toBytes(2)
        }.let {
            // 发送时间
            val timeStr = timestampSecond
                .timeSecondsToSystemDateTime().formatDateTime()
            it + timeStr.encodeToByteArray()
        }.let {
            // 接收状态 2 字节
            it + status.value.toInt().toBytes(2)
        }.let {
            // The trailer follows the 32-byte header and is not checked by parseBytes.
            it + messageTrailer()
        }
    }

    override fun toString(): String {
        var ret: String
        ret = "[1] 接口版本号(version)=$version;\n"
        ret += "[2] 消息ID(msgId)=$msgId;\n"
        ret += "[3] 回执标识(receiptType)=${describe(receiptType)};\n"
        ret += "[4] 发送时间戳(timestampSecond)=UTC时间 $timestampSecond 秒, ${timestampSecond.timeSecondsToSystemDateTime()};\n"
        ret += "[5] 接收状态(status)=${describe(status)};\n"

        return "示例双向模组专线-系统接收回执(MsgType8006)\n$ret"
    }
}
