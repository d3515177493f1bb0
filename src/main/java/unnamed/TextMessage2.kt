/*
 * Encodes and decodes a text message frame: a 0xd4 head byte, a 4-byte timestamp, the location as
 * a single zero byte or as GeoLocation2's 8 bytes, a one-byte receiver count, five bytes per
 * receiver number, then UTF-8 content up to the end. parse runs its input through fromHex and
 * parseBytes and turns any exception into false. toBase64String passes the bytes from toByteArray
 * to toBase64. Being a data class, equality compares the four properties.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime

data class TextMessage2(
    var timestampSecond: Int = 0,
    var location: GeoLocation2? = null,
    var receivers: List<String> = emptyList(),
    var content: String = ""
) : Message {
    override fun toBase64String(): String {
        return toByteArray().toBase64()
    }

    override fun parse(str: String): Boolean {
        return runCatching { parseBytes(str.fromHex()) }.getOrDefault(false)
    }

    fun parseBytes(bytes: ByteArray): Boolean {
        if (bytes.isEmpty()) {
            return false
        }
        val br = ByteReader.wrap(bytes)

        // 检查头部
        val head = br.readByte()
        if (head != 0xd4.toByte()) {
            return false
        }

        // 检查长度
        if (br.remaining() < 6) {
            return false
        }

        // 读取时间戳
        timestampSecond = br.readBytes(Int.SIZE_BYTES).toInt()

        // 读取经纬度
        val hasLocation = br.readByte() != 0.toByte()
        if (hasLocation) {
            // Stepping back one byte lets the flag byte be read again as part of the location.
            br.setPosition(br.position - 1)

            // 9 is the 8 location bytes plus the receiver count byte.
            if (br.remaining() < 9) {
                return false
            }

            location = GeoLocation2().apply {
                parseBytes(br.readBytes(2 * Int.SIZE_BYTES))
            }
        } else {
            location = null
        }

        // 手机列表
        val receiverCount = br.readByte().toUByte().toInt()
        // Each receiver takes 5 bytes, so for example 3 receivers need 15 bytes remaining.
        if (br.remaining() < receiverCount * 5) {
            return false
        }
        receivers = buildList {
            repeat(receiverCount) {
                // Each 5-byte group becomes a Long, stored as its decimal string.
                add(br.readBytes(5).toLong().toString())
            }
        }

        // 发送内容
        content = br.readRemaining().decodeToString()
        return true
    }

    override fun toByteArray(): ByteArray {
        var bytes = byteArrayOf(0xd4.toByte())

        // 时间戳
        bytes += timestampSecond.toBytes(Int.SIZE_BYTES)

        // 经纬度
        if (location == null) {
            // A single zero byte marks that there is no location.
            bytes += 0
        } else {
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            bytes += location!!.toByteArray()
        }

        // 手机列表
        bytes += receivers.size.toBytes(Byte.SIZE_BYTES)
        receivers.forEach {
            // Each receiver string must parse as a Long, and toLong throws if it does not.
            bytes += it.toLong().toMinimalBytes(5)
        }

        // 内容
        bytes += content.encodeToByteArray()
        return bytes
    }

    override fun toString(): String {
        val sb = StringBuilder()
        var index = 0
        sb.appendLine("大众消费系统群发文本消息(D4)")
        sb.appendLine("[${++index}] 发送时间戳(timestampSecond)=北京时间 $timestampSecond 秒, ${timestampSecond.timeSecondsToSystemDateTime()};")
        sb.appendLine("[${++index}] 位置数据(location)=${location?.toString() ?: "无"};")
        sb.appendLine("[${++index}] 接收方手机列表(receivers)=${receivers};")
        sb.appendLine("[${++index}] 消息内容(content)=$content;")
        return sb.toString()
    }
}
