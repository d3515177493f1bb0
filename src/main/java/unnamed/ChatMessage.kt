/*
 * Holds one inbound short-message record and converts it to and from a length-prefixed binary
 * frame or its hex text. toByteArray writes the body field by field after the 1F 4C start bytes,
 * puts a 4-byte length of that body in front and appends messageTrailer(). decodeBytes reads the
 * same fields back in the same order, checks them, and returns false on the first mismatch. parse
 * feeds hex text to decodeBytes. equals and hashCode use the same nine fields.
 */
package unnamed

import com.renvorix.datelib.nowTimestamp
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimeSeconds
import com.renvorix.datelib.toUTCDate
import kotlinx.datetime.LocalDateTime

class ChatMessage(
    var version: Int = 1,
    /**
     * The length of the msgId is 8 bytes(64 bit).
     */
    var msgId: String = "",
    var protocolVersion: Int = 0,
    var senderId: String = "",
    var timestampSecond: Int = (toUTCDate(nowTimestamp()) / 1000).toInt(),
    var firstFrameTimestamp: Long = nowTimestamp(),
    var needReceipt: Boolean = true,
    var type: MessageType = MessageType.MESSAGE,
    var content: String = "",
) : Message {
    override fun toByteArray(): ByteArray {
        var bytes = byteArrayOf(0x1F, 0x4C)
        bytes += version.toBytes(2)
        // copyOf(8) pads a short id with zero bytes and cuts off a long one, so this field is
        // always 8 bytes.
        bytes += msgId.hexToBytes().copyOf(8)
        bytes += protocolVersion.toBytes(2)
        // A senderId that is not a decimal long is sent as 0.
        bytes += (senderId.toLongOrNull() ?: 0L).toBytes(8)
        bytes += timestampSecond.timeSecondsToSystemDateTime().formatDateTime().encodeToByteArray()
        bytes += firstFrameTimestamp.toBytes(8)
        // This zero byte and the flag byte together make the 2-byte receipt field, which
        // decodeBytes accepts only as 0 or 1.
        bytes += 0x00
        bytes += (if (needReceipt) 0x01 else 0x00).toByte()
        bytes += type.value.toBytes(2)
        // content length is written in bits
        bytes += content.hexToBytes().let {
            (it.size * 8).toBytes(4) + it
        }
        // The length prefix counts everything from the 1F 4C bytes through the content, but not
        // itself and not the trailer.
        bytes = bytes.size.toBytes(4) + bytes
        bytes += messageTrailer()
        return bytes
    }

    override fun toHexString(): String {
        return toByteArray().toHex()
    }

    /**
     * @return 数据包是否完整
     */
    fun decodeBytes(data: ByteArray): Boolean {
        // 54 is the 4-byte length plus the 50 fixed body bytes, which is a frame with empty
        // content.
        if (data.size < 54) return false
        // Fields are assigned as they are read, so a false result can leave this object partly
        // updated.
        val reader = ByteReader.reader(data)
        val length = reader.read(4).toInt()
        // 没有识别到正确的起始字符(1F 4C)
        if (reader.read(2).toInt() != 0x1F4C) return false
        version = reader.read(2).toInt()
        msgId = reader.read(8).toHex()
        protocolVersion = reader.read(2).toInt()
        senderId = reader.read(8).bytesToLong().toString()
        // The 12 time bytes are read as text with a two-digit year and get "20" in front before
        // parsing; if parsing fails, the frame is rejected.
        val timeText = "20${reader.read(12).decodeToString()}"
        timestampSecond = runCatching {
            LocalDateTime.parseDateTime(timeText).toSystemTimeSeconds()
        }.getOrNull() ?: return false
        firstFrameTimestamp = reader.read(8).bytesToLong()
        needReceipt = reader.read(2).toInt().let { if (it !in setOf(0, 1)) return false;it == 1 }
        val typeValue = reader.read(2).toInt()
        type = MessageType.entries.firstOrNull { it.value == typeValue } ?: return false
        // The field holds a bit count, rounded up to whole bytes: 20 bits gives (20 + 7) / 8 = 3
        // bytes.
        val contentSize = ((reader.read(4).toInt() + 7) / 8).also { size ->
            if (reader.remaining() < size) return false
        }
        // 数据长度不正确
        if (length != contentSize + 50) return false
        content = reader.read(contentSize).toHex()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false

        if (version != other.version) return false
        if (msgId != other.msgId) return false
        if (protocolVersion != other.protocolVersion) return false
        if (senderId != other.senderId) return false
        if (timestampSecond != other.timestampSecond) return false
        if (firstFrameTimestamp != other.firstFrameTimestamp) return false
        if (needReceipt != other.needReceipt) return false
        if (type != other.type) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version
        result = 31 * result + msgId.hashCode()
        result = 31 * result + protocolVersion
        result = 31 * result + senderId.hashCode()
        result = 31 * result + timestampSecond
        result = 31 * result + firstFrameTimestamp.hashCode()
        result = 31 * result + needReceipt.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    /**
     * 通过解析字符串来更新对象数据
     * @param str 用来解析的字符串数据
     * @return 是否解析成功
     */
    override fun parse(str: String) = runCatching {
        // Any exception thrown while hex-decoding or decoding becomes a false result.
        decodeBytes(str.hexToBytes())
    }.getOrDefault(false)

    override fun toString(): String {
        return """
        |示例双向模组专线-民用北斗短报文入站信息(MsgType8012)
        |[1] 接口版本号(version)=$version;
        |[2] 消息ID(msgId)=$msgId;
        |[3] 协议版本号(protocolVersion)=$protocolVersion;
        |[4] 发送方ID号(senderId)=$senderId;
        |[5] 发送时间戳(timestampSecond)=UTC时间 $timestampSecond 秒, ${timestampSecond.timeSecondsToSystemDateTime()};
        |[6] 首帧入站时间戳(firstFrameTimestamp)=北京时间 $firstFrameTimestamp 毫秒, ${firstFrameTimestamp.timestampToSystemDateTime()};
        |[7] 是否需要应用层回执(needReceipt)=${if (needReceipt) "需要" else "不需要"};
        |[8] 业务类型(type)=${type.describe()};
        |[9] 报文数据(content)=$content;
        |""".trimMargin()
    }
}
