/*
 * Encodes and decodes the F0 first-packet message: a marker byte 0xF0, a 4-byte timestamp, one
 * byte each for total and packNum, a one-byte length followed by that many custom bytes, and
 * picture data filling the rest. toByteArray and decode walk the same field order, so any layout
 * change must be made in both. parse and toHexString only convert between hex text and these
 * bytes. The mutable fields are the shared state, and decode overwrites them in place.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime

/**
 * ZBYS系统图片首包消息(F0)
 *
 * @param timestamp 发送时间戳(单位为s)
 * @param total 分包总数(P)
 * @param packNum 结构包数量
 * @param customData 自定义参数数据
 * @param picData 图片数据
 */
data class FirstPacket(
    var timestamp: Int = 0,
    var total: Int = 1,
    var packNum: Int = 4,
    var customData: ByteArray = ByteArray(0),
    var picData: ByteArray = ByteArray(0)
): Message {
    override fun toHexString(): String {
        return toByteArray().toHex(false)
    }

    override fun parse(str: String): Boolean {
        // Any exception from hex conversion or decoding turns into false instead of reaching the
        // caller.
        return runCatching {
            decode(str.hexToBytes())
        }.getOrDefault(false)
    }

    override fun toByteArray(): ByteArray {
        // Example: 3 custom bytes and 10 picture bytes give 1+4+1+1+1+3+10 = 21 bytes.
        var bytes: ByteArray = byteArrayOf()

        // (1) 报文标识符
        bytes += 0xF0.toByte()

        // (2) 发送时间戳s
        bytes += timestamp.toBytes(4)

        // (3) 分包总数P
        bytes += total.toBytes(1)

        // (4) 结构包数量
        bytes += packNum.toBytes(1)

        // (5) 自定义数据长度
        bytes += customData.size.toBytes(1)

        // (6) 自定义数据
        bytes += customData

        // (7) 图片数据
        bytes += picData

        return bytes
    }

    /**
     * 将字节数组解码为图片消息
     * @param data 待解码的字节数组
     */
    fun decode(data: ByteArray): Boolean {
        if(data.isEmpty()) return false
        val reader = ByteReader.wrap(data)

        // (1) 标识符
        if(reader.readByte() == 0xF0.toByte()) {
            // (2) 发送时间戳s
            if(reader.remaining() < 7) return false
            // The check above covers 4 timestamp bytes plus one byte each for total, packNum and
            // the custom length, 7 in all.
            timestamp = reader.readBytes(4).toInt()
            // (3) 分包总数P
            total = reader.readByte().toUnsignedInt()
            // (4) 结构包数量
            packNum = reader.readByte().toUnsignedInt()
            // (5) 自定义数据长度
            val customDataLen = reader.readByte().toUnsignedInt()
            // Fields set above stay changed when this returns false. Picture data has no length
            // field, so everything after the custom bytes, possibly nothing, becomes picData.
            if(reader.remaining() < customDataLen) return false
            // (6) 自定义数据
            customData = reader.readBytes(customDataLen)
            // (7) 图片数据
            picData = reader.readRest()
            return true
        }
        return false
    }

    /**
     * Compares arrays by content, since the data class default would compare ByteArray fields by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FirstPacket

        if (timestamp != other.timestamp) return false
        if (total != other.total) return false
        if (packNum != other.packNum) return false
        if (!customData.contentEquals(other.customData)) return false
        if (!picData.contentEquals(other.picData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp
        result = 31 * result + total
        result = 31 * result + packNum
        result = 31 * result + customData.contentHashCode()
        result = 31 * result + picData.contentHashCode()
        return result
    }

    /**
     * 将消息转换为可读的描述文本
     */
    override fun toString(): String {
        val str1 = "[1] 发送时间戳(timestampSecond)=$timestamp 秒, ${timestamp.timeSecondsToSystemDateTime()};"
        val str2 = "[2] 分包总数(total)=$total;"
        val str3 = "[3] 结构包数(packNum)=$packNum;"
        val str4 = "[4] 自定义参数数据(customData)=${customData.toHex()};"
        val str5 = "[5] 图片数据(picData)=${picData.toHex()};"
        return "ZBYS系统图片首包消息(F0)\n$str1\n$str2\n$str3\n$str4\n$str5\n"
    }
}
