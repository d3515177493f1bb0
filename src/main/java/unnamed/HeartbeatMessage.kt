/*
 * Models a heartbeat message holding a timestamp in seconds and a status, and converts it to and
 * from a fixed binary layout. toByteArray writes a length field, the type code, the formatted
 * date-time text, a two-byte status and the shared trailer. parse turns hex text into bytes and
 * hands them to decodeFrom, which checks the length and type fields and then overwrites timestamp
 * and status in place.
 */
package unnamed

import com.renvorix.datelib.nowTimestamp
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.toSystemTimeSeconds
import com.renvorix.datelib.toUTCDate
import kotlinx.datetime.LocalDateTime

/**
 * 心跳包
 * @param timestamp 单位秒
 * @param status 状态指示
 */
data class HeartbeatMessage(
    var timestamp: Int =
        (nowTimestamp().toUTCDate() / 1000).toInt(),
    var status: MessageStatus = MessageStatus.NORMAL,
) : Message {
    /**
     * Read most significant byte first, the header bytes give 16 and 8011, the same values that
     * decodeFrom requires.
     */
    override fun toByteArray(): ByteArray {
        return byteArrayOf(
            0x00,
            0x00,
            0x00,
            0x10,
        ) + byteArrayOf(
            0x1f,
            0x4b,
        ) + timestamp.timeSecondsToSystemDateTime()
            .formatDateTime()
            .encodeToByteArray() + status.value.toBytes(2) + messageTrailer()
    }

    override fun toHexString(): String {
        return toByteArray().toHex()
    }

    /**
     * Any exception from hex decoding or decoding is turned into false, so malformed input never
     * throws from here.
     */
    override fun parse(str: String): Boolean {
        return kotlin.runCatching {
            decodeFrom(str.hexToBytes())
        }.getOrDefault(false)
    }

    /**
     * 消息总长度（16）
     * 消息类型（8011）
     * 发送时间戳
     * 状态指示
     */
    fun decodeFrom(data: ByteArray): Boolean {
        // The 20 bytes are 4 for the length, 2 for the type, 12 of time text and 2 for the status;
        // copyOf(20) drops the trailer and anything after it.
        if (data.size < 20) {
            return false
        }

        val reader = ByteReader.wrap(data.copyOf(20))

        // 消息总长度（16）
        val requiredLen = reader.read(4).toInt()
        if (requiredLen != 16) {
            return false
        }

        // 消息类型（8011）
        val id = reader.read(2).toInt()
        if (id != 8011) {
            return false
        }

        // 发送时间戳
        val time = ("20" + reader.read(12).decodeToString())
        // A failed parse returns false before timestamp is assigned, so the object keeps its
        // previous values.
        val timeTimestamp = runCatching {
            val dateTime = LocalDateTime.parseDateTime(time)
            dateTime.toSystemTimeSeconds()
        }.getOrNull() ?: return false
        timestamp = timeTimestamp

        // 状态指示
        val statusValue = reader.read(2).toInt()
        // An unknown status code maps to ERROR instead of failing, so the decode still returns
        // true.
        status = MessageStatus.entries.firstOrNull { it.value == statusValue } ?: MessageStatus.ERROR

        return true
    }

    /**
     * Builds a readable multi-line summary showing the raw seconds, the converted date-time and
     * the status description.
     */
    override fun toString(): String {
        val time =
            "[1] 发送时间戳(timestampSecond)=UTC时间 ${timestamp} 秒, ${timestamp.timeSecondsToSystemDateTime()};"
        val msg = "[2] 状态指示(status)=${status.describe()};"
        return "星河双向模组专线-心跳信息(MsgType8011)\n$time\n$msg\n"
    }
}
