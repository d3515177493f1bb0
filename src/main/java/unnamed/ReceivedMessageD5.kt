/*
 * Converts a D5 mailbox message between its variable-length byte form and fields for send time,
 * optional position, receiver card numbers and code value. decodeBytes reads the type byte and a
 * 4-byte second count. It then reads either a single 0x00 or an 8-byte position, a receiver count
 * with 3 bytes per receiver, and one code byte. toByteArray writes the same order. The shortest
 * frame, with no position and no receivers, is 8 bytes.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime

/**
 * 大众消费系统信箱消息
 */
data class ReceivedMessageD5(
    /** 发送时间戳, 秒 */
    var timestampSecond: Int = 0,
    /** 位置数据, 可选 */
    var location: GeoLocation2? = null,
    /** 接收方北斗卡号列表, 3bytes/个 */
    var receivers: List<String> = emptyList(),
    /** 码本值 */
    var code: Int = 0,
) : Message {

    /**
     * runCatching turns any exception from hex conversion or decoding into false.
     */
    override fun parse(str: String): Boolean = kotlin.runCatching {
        decodeBytes(str.hexToBytes())
    }.getOrDefault(false)

    fun decodeBytes(data: ByteArray): Boolean {
        if (data.isEmpty()) return false
        val buffer = ByteReader3.wrap(data)
        // 帧类型
        if (buffer.readByte() != 0xD5.toByte()) return false
        // Six bytes is the least that can follow: 4 time bytes, the position flag and the receiver
        // count.
        if (buffer.remaining() < 6) return false
        // 发送时间戳(4 bytes)
        timestampSecond = buffer.readBytes(4).toInt()
        // 位置数据可选标识(1 byte)
        if (buffer.readByte() != 0x00.toByte()) {
            // A non-zero flag byte is the first byte of the position, so the reader steps back to
            // include it in the 8 bytes read.
            buffer.seek(buffer.position() - 1)
            // Nine covers the 8 position bytes plus the receiver count byte that follows.
            if (buffer.remaining() < 9) return false
            location = GeoLocation2().apply { parseBytes(buffer.readBytes(8)) }
        } else {
            location = null
        }
        // 接收方数量(1 byte)
        val count = buffer.readByte().toUnsignedInt()
        // Each receiver takes 3 bytes and the code takes 1, so with count 2 at least 7 bytes must
        // remain.
        if (buffer.remaining() < count * 3 + 1) return false
        receivers = buildList {
            repeat(count) {
                // Each 3-byte card number is kept as its decimal string.
                add(buffer.readBytes(3).toLong().toString())
            }
        }
        // 码本值(1 byte)
        code = buffer.readByte().toUnsignedInt()
        return true
    }

    override fun toByteArray(): ByteArray {
        var bytes = byteArrayOf(0xD5.toByte()) +
                timestampSecond.toBytes(4)
        bytes = if (location != null) {
            bytes + location!!.toByteArray()
        } else {
            bytes + 0x00.toByte()
        }
        bytes += receivers.size.toBytes(1)
        receivers.forEach {
            // toLong throws for a receiver that is not a decimal number, so receivers must hold
            // digit strings.
            bytes += it.toLong().toMinimalBytes(3)
        }
        // toByte keeps only the low 8 bits: code 300 is written as 44.
        bytes += code.toByte()
        return bytes
    }

    override fun toHexString(): String = toByteArray().toHexString()

    override fun toString(): String {
        return buildString {
            appendLine("大众消费系统信箱消息(D5)")
            appendLine("[1] 发送时间戳(timestampSecond)=${"北京时间 $timestampSecond 秒, ${timestampSecond.timeSecondsToSystemDateTime()}"};")
            appendLine("[2] 位置数据(location)=${location?.toString() ?: "无"};")
            appendLine("[3] 接收方北斗卡号列表(receivers)=$receivers;")
            appendLine("[4] 码本值(code)=$code;")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceivedMessageD5) return false

        if (timestampSecond != other.timestampSecond) return false
        if (location != other.location) return false
        if (receivers != other.receivers) return false
        return code == other.code
    }

    override fun hashCode(): Int {
        var result = timestampSecond.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + receivers.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

}
