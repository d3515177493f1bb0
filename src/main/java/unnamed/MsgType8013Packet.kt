/*
 * Converts a MsgType 8013 frame between a hex string and the mutable fields of MsgType8013Packet.
 * parse turns hex into bytes for decodeFrame, which reads fixed-width fields in order through
 * ByteReader and overwrites properties as it goes. toByteArray writes those fields back in the
 * same order, prefixes a length and appends messageTrailer. toString lists the fields and, when
 * content parses as a ColorPattern, its reply data.
 */
package unnamed

import com.renvorix.datelib.nowTimestamp
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.toSystemTimeSeconds
import com.renvorix.datelib.toUTCDate
import kotlinx.datetime.LocalDateTime

data class MsgType8013Packet(
    var version: Int = 1,
    var msgId: String = "",
    var protocolVersion: Int = 0,
    var receiverId: String = "",
    var timestampSecond: Int = nowTimestamp().toUTCDate().div(1000).toInt(), // yymmddhhmmss 转成 UTC 时间的秒
    var needReceipt: Boolean = true,
    var content: String = ""
) : Message {
    /**
     * Any exception, such as malformed hex or a read past the end, becomes false.
     */
    override fun parse(str: String): Boolean {
        return kotlin.runCatching {
            decodeFrame(str.hexToBytes())
        }.getOrDefault(false)
    }

    fun decodeFrame(bytes: ByteArray): Boolean {
        // 44 is the 4-byte length field plus the 40 fixed header bytes (2+2+8+2+8+12+2+4), which
        // is a frame with empty content.
        if (bytes.size < 44) return false
        // Fields are assigned while reading, so a later false return leaves earlier properties
        // already overwritten.
        ByteReader.wrap(bytes).apply {
            val length = read(4).toInt()
            val mtiSequence = read(2).toInt()
            if (mtiSequence != 8013) return false
            version = read(2).toInt()
            msgId = read(8).toHex(false)
            protocolVersion = read(2).toInt()
            receiverId = read(8).toLong().toString()
            // The 12 ASCII date characters get a century prefix before parsing. An unparsable date
            // rejects the frame.
            val dateTime = "20" + read(12).decodeToString()
            timestampSecond = runCatching {
                LocalDateTime.parseDateTime(dateTime).toSystemTimeSeconds()
            }.getOrNull() ?: return false
            needReceipt = when (read(2).toInt()) {
                0 -> false
                1 -> true
                else -> return false
            }
            // The size field counts bits, and adding 7 rounds up to whole bytes, so 12 bits become
            // 2 bytes.
            val contentSize = (read(4).toInt() + 7) / 8
            if (remaining() < contentSize) return false
            // Bytes after the content, such as a trailer, are tolerated. For example, 3 content
            // bytes require a length of 43.
            if (length != contentSize + 40) return false // 校验数据体长度
            content = read(contentSize).toHex(false)
        }
        return true
    }

    override fun toEncodedString(): String {
        return toByteArray().toHex(false)
    }

    override fun toString(): String {
        return buildString {
            appendLine("中兵双向模组专线-民用北斗短报文出站信息(MsgType8013)")
            appendLine("[1] 接口版本号(version)=${version};")
            appendLine("[2] 消息ID(msgId)=${msgId};")
            appendLine("[3] 协议版本号(protocolVersion)=${protocolVersion};")
            appendLine("[4] 接收方ID号(receiverId)=${receiverId};")
            appendLine("[5] 发送时间戳(timestampSecond)=UTC时间 $timestampSecond 秒, ${timeSecondsToSystemDateTime(timestampSecond)};")
            appendLine("[6] 是否需要接收信件下载回执(needReceipt)=${if (needReceipt) "需要" else "不需要"};")
            appendLine("[7] 报文数据(content)=${content};")
            ColorPattern().also {
                if (it.parse(content)) {
                    appendLine("[8] 报文数据解析(MsgType8013EmailData)=")
                    appendLine("[8.1] 回复状态(replyState)=${it.replyState.describe()};")
                    appendLine("[8.2] 码本值(code)=${it.code};")
                    appendLine("[8.3] 是否还有剩余消息(hasMore)=${if (it.hasMore) "有" else "没有"};")
                    appendLine("[8.4] 回复ID(replyId)=${it.replyId};")
                    it.extraData?.also { data ->
                        appendLine("[8.5] 拓展数据(extraData)=")
                        appendLine("[8.5.1] 发送时间戳(timestampSecond)=北京时间 ${data.timestampSecond} 秒, ${timeSecondsToSystemDateTime(data.timestampSecond)};")
                        appendLine("[8.5.2] 经度(longitude)=${data.longitude} °;")
                        appendLine("[8.5.3] 纬度(latitude)=${data.latitude} °;")
                    }
                }
            }
        }
    }

    /**
     * msgId is zero-padded or cut to 8 bytes, and a non-numeric receiverId is written as 0.
     * needReceipt is a zero byte followed by the flag, which fills its two-byte slot.
     */
    override fun toByteArray(): ByteArray {
        return kotlin.run {
            byteArrayOf(0x1F, 0x4D)
        }.plus(version.toBytes(2)).plus(
            msgId.hexToBytes().copyOf(8)
        ).plus(protocolVersion.toBytes(2))
            .plus((receiverId.toLongOrNull() ?: 0L).toBytes(8))
            .plus(timeSecondsToSystemDateTime(timestampSecond).formatDateTime().encodeToByteArray())
            .plus(0.toByte())
            .plus((if (needReceipt) 1 else 0).toByte())
            .plus(content.hexToBytes().let { bytes ->
                kotlin.run {
                    bytes.size.times(8)
                }.toBytes(4).plus(bytes)
            }).let {
                kotlin.run {
                    // The 4-byte length covers everything built so far, but not itself or the
                    // trailer appended after it.
                    it.size.toBytes(4).plus(it)
                }.plus(kotlin.run {
                    messageTrailer()
                })
            }
    }
}
