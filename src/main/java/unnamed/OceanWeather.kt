package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

data class OceanWeather(
    var timestamp: Long = 0, // 时间
    var windDirection: Float? = null, // 风向 0.01度
    var windSpeed: Float? = null, // 风速 0.01m/s
    var waveDirection: Float? = null, // 浪向 0.01度
    var waveHeight: Float? = null, // 浪高 0.01m
    var streamDirection: Float? = null, // 流向 0.01度
    var streamSpeed: Float? = null, // 流速 0.01m/s
    var temperature: Float? = null // 温度 0.01°C
) : Message {
    override fun parse(str: String): Boolean {
        return decode(str.hexToBytes())
    }

    /**
     * Fixed 18-byte layout: a 4-byte timestamp in whole seconds, then seven 2-byte fields in
     * hundredths, in the same order decode reads them.
     */
    override fun toByteArray(): ByteArray {
        val writer = ByteReader.writer(18)
        // Milliseconds are truncated to seconds, so 12345 ms is sent as 12 and reads back as
        // 12000.
        writer.write((timestamp / 1000).toBytes(4))
        // toInt truncates toward zero, so 12.345 is sent as 1234.
        writer.write(encodeValue(windDirection?.times(100)?.toInt(), 2))
        writer.write(encodeValue(windSpeed?.times(100)?.toInt(), 2))
        writer.write(encodeValue(waveDirection?.times(100)?.toInt(), 2))
        writer.write(encodeValue(waveHeight?.times(100)?.toInt(), 2))
        writer.write(encodeValue(streamDirection?.times(100)?.toInt(), 2))
        writer.write(encodeValue(streamSpeed?.times(100)?.toInt(), 2))
        writer.write(encodeValue(temperature?.times(100)?.toInt(), 2))
        writer.finish()
        return writer.toByteArray()
    }

    override fun toHexString(): String {
        return toByteArray().toHexString()
    }

    /**
     * Byte.toInt sign-extends, so a set top bit makes the shift negative and the result false.
     */
    fun isPositive(bs: ByteArray): Boolean {
        val byte = bs[0].toInt()
        return byte shr 7 == 0
    }

    // 首字节最高位为符号位：0 为正，1 为负
    fun setSign(bs: ByteArray, sign: Boolean): ByteArray {
        // Changes the passed array in place and returns that same array.
        bs[0] = (if (sign) bs[0].toInt() and 0x7F else bs[0].toInt() or 0x80).toByte()
        return bs
    }

    /**
     * Null is always written as FFFF, whatever length is. Negatives are sign-magnitude: -5.25 °C
     * becomes -525, whose magnitude 0x020D is sent as 0x820D.
     */
    fun encodeValue(value: Int?, length: Int): ByteArray {
        return if (value == null) {
            "FFFF".hexToBytes()
        } else {
            if (value >= 0) {
                value.toBytes(length)
            } else {
                setSign((0 - value).toBytes(length), false)
            }
        }
    }

    // 全部为 F 表示无数据
    fun decodeValue(bs: ByteArray, sign: Boolean = false): Int? {
        // A field is present as soon as any hex digit is not F.
        if (bs.isEmpty()) return null
        val hex = bs.toHexString()
        hex.forEach {
            if (!it.equals('F', true)) {
                // Only when sign is set is the top bit read as a sign; otherwise the field is read
                // unsigned.
                return if (sign) {
                    if (isPositive(bs)) {
                        bs.toInt()
                    } else {
                        // Clears the sign bit in bs itself, then negates, so 0x820D gives -525.
                        0 - setSign(bs, true).toInt()
                    }
                } else bs.toInt()
            }
        }
        return null
    }

    fun decode(data: ByteArray): Boolean {
        // Short input is rejected before any field is overwritten.
        if (data.size < 18) {
            return false
        }
        val reader = ByteReader.reader(data)
        timestamp = reader.read(4).readUnsignedLong() * 1000
        windDirection = decodeValue(reader.read(2))?.times(0.01f)
        windSpeed = decodeValue(reader.read(2))?.times(0.01f)
        waveDirection = decodeValue(reader.read(2))?.times(0.01f)
        waveHeight = decodeValue(reader.read(2))?.times(0.01f)
        streamDirection = decodeValue(reader.read(2))?.times(0.01f)
        streamSpeed = decodeValue(reader.read(2))?.times(0.01f)
        // Only temperature is decoded as signed; the other fields are read unsigned.
        temperature = decodeValue(reader.read(2), true)?.times(0.01f)
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("Ocean760 气象信息")
        sb.appendLine("[1] 时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};")
        sb.appendLine("[2] 风向(windDirection)=$windDirection 度;")
        sb.appendLine("[3] 风速(windSpeed)=$windSpeed m/s;")
        sb.appendLine("[4] 浪向(waveDirection)=$waveDirection 度;")
        sb.appendLine("[5] 浪高(waveHeight)=$waveHeight m;")
        sb.appendLine("[6] 流向(streamDirection)=$streamDirection 度;")
        sb.appendLine("[7] 流速(streamSpeed)=$streamSpeed m/s;")
        sb.appendLine("[8] 温度(temperature)=$temperature °C;")
        return sb.toString()
    }
}
