/*
 * Holds one position sample (card number, time, coordinates, height, speed and three attitude
 * angles) and converts it between these properties and a packed bit layout. Encoding goes through
 * toBitString, which joins each field's bits in a fixed order, and toByteArray and toHexString
 * build on that string. Decoding runs the other way: parse turns hex text into bytes and passes
 * them to decodeBytes, which reads each field at a fixed bit offset and overwrites this object's
 * properties in place. TelemetryCodec supplies the per-field scaling in both directions, so
 * changing a field's width means changing both the encoder's substring cuts and the decoder's
 * offsets.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime

/**
 * 位置报文
 * @param cardNumber 卡号(card)
 * @param timeSeconds 时间戳(time)
 * @param longitude 经度(longitude)
 * @param latitude 纬度(latitude)
 * @param height 高程(height)
 * @param speed 速度(speed)
 * @param heading 航向角(heading)
 * @param roll 横滚角(roll)
 * @param pitch 俯仰角(pitch)
 */
class PositionReport3(
    var cardNumber: Int = 1,
    var timeSeconds: Int = nowTimeSeconds(),
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var height: Double = 0.0,
    var speed: Float = 0.0f,
    var heading: Float = 0.0f,
    var roll: Float = 0.0f,
    var pitch: Float = 0.0f
) : Message {
    /**
     * 转换为二进制字符串
     * @return 二进制字符串, 即二进制文本
     */
    fun toBitString(): String {
        return buildString {
            // The card number is written as 3 bytes, which is 24 bits, the same width decodeBytes
            // reads it back with.
            append(cardNumber.toBytes(3).toBinaryString())
            // substring(6) drops the first 6 bits of the encoded time so only its low bits are
            // appended; decodeBytes reads this field back as 34 bits.
            append(TelemetryCodec.encodeTime(timeSeconds).toBinaryString().substring(6))
            // Each substring cut from here on trims leading bits of a codec result; decodeBytes
            // reads these fields back as 39 bits (longitude), 38 (latitude), 29 (height), 13
            // (speed) and 12 for each angle.
            append(TelemetryCodec.encodeLongitude(longitude).toBinaryString().substring(1))
            append(TelemetryCodec.encodeLatitude(latitude).toBinaryString().substring(2))
            append(TelemetryCodec.encodeHeight(height).toBinaryString().substring(3))
            append(TelemetryCodec.encodeSpeed(speed).toBinaryString().substring(3))
            append(TelemetryCodec.encodeHeading(heading).toBinaryString().substring(4))
            append(TelemetryCodec.encodeRoll(roll).toBinaryString().substring(4))
            append(TelemetryCodec.encodePitch(pitch).toBinaryString().substring(4))
        }
    }

    /**
     * 转换为指定长度的字节数组
     * @return 字节数组
     */
    override fun toByteArray(): ByteArray = toBitString().bitsToBytes()

    /**
     * 转换为十六进制字符串
     * @return 十六进制字符串
     */
    override fun toHexString(): String = toByteArray().toHex(false)

    /**
     * 解析
     * @param str 文本内容
     * @return 是否解析成功
     */
    override fun parse(str: String): Boolean {
        // Any exception, whether from malformed hex or from the decoder, becomes false; properties
        // assigned before the exception keep their new values.
        return runCatching { decodeBytes(str.hexToBytes()) }.getOrDefault(false)
    }

    /**
     * 解码字节数组
     * @param data 字节数组
     * @return 是否解码成功
     */
    fun decodeBytes(data: ByteArray): Boolean {
        // The layout ends at bit 216 (3 leading bits plus 24+34+39+38+29+13+12+12+12), which is
        // exactly 27 bytes, so shorter input is rejected before any property changes.
        if (data.size < 27) return false
        // 数据从第3bit开始
        cardNumber = data.sub(3, 24).toIntValue()
        timeSeconds = TelemetryCodec.decodeTime(data.sub(27, 34))
        longitude = TelemetryCodec.decodeLongitude(data.sub(61, 39))
        latitude = TelemetryCodec.decodeLatitude(data.sub(100, 38))
        height = TelemetryCodec.decodeHeight(data.sub(138, 29))
        speed = TelemetryCodec.decodeSpeed(data.sub(167, 13))
        heading = TelemetryCodec.decodeHeading(data.sub(180, 12))
        roll = TelemetryCodec.decodeRoll(data.sub(192, 12))
        pitch = TelemetryCodec.decodePitch(data.sub(204, 12))
        return true
    }

    /**
     * 获取报文内容
     * @param tag 索引
     * @return 报文内容
     */
    fun describe(tag: String): String = buildString {
        // Each line is prefixed with the caller's tag, so describe("9") produces "[9.1]" through
        // "[9.9]", one field per line, each ending in ';'.
        append("[${tag}.1] 卡号(card)=$cardNumber;")
        append('\n')
        append("[${tag}.2] 时间戳(time)=北京时间${timeSeconds}秒 ${timeSecondsToSystemDateTime(timeSeconds)};")
        append('\n')
        append("[${tag}.3] 经度(longitude)=${longitude}°;")
        append('\n')
        append("[${tag}.4] 纬度(latitude)=${latitude}°;")
        append('\n')
        append("[${tag}.5] 高程(height)=${height}m;")
        append('\n')
        append("[${tag}.6] 速度(speed)=${speed}m/s;")
        append('\n')
        append("[${tag}.7] 航向角(heading)=${heading}°;")
        append('\n')
        append("[${tag}.8] 横滚角(roll)=${roll}°;")
        append('\n')
        append("[${tag}.9] 俯仰角(pitch)=${pitch}°;")
        append('\n')
    }

    /**
     * 判断相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositionReport3) return false
        if (cardNumber != other.cardNumber) return false
        if (timeSeconds != other.timeSeconds) return false
        // Floating fields are compared with compareTo rather than ==, so NaN equals NaN and 0.0
        // differs from -0.0; this keeps equals consistent with the hashCode values used below.
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (height.compareTo(other.height) != 0) return false
        if (speed.compareTo(other.speed) != 0) return false
        if (heading.compareTo(other.heading) != 0) return false
        if (roll.compareTo(other.roll) != 0) return false
        return pitch.compareTo(other.pitch) == 0
    }

    /**
     * 哈希码
     */
    override fun hashCode(): Int {
        // Combines the same nine fields that equals compares, so equal reports produce equal
        // hashes.
        var result = cardNumber.hashCode()
        result = 31 * result + timeSeconds.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + heading.hashCode()
        result = 31 * result + roll.hashCode()
        result = 31 * result + pitch.hashCode()
        return result
    }

    /**
     * Single-line form with comma-separated fields, unlike the tagged multi-line output of
     * describe.
     */
    override fun toString(): String = buildString {
        append("卡号:$cardNumber,")
        append("时间戳:$timeSeconds")
        append("秒 ${timeSecondsToSystemDateTime(timeSeconds)},")
        append("经度:${longitude}°,")
        append("纬度:${latitude}°,")
        append("高程:${height}m,")
        append("速度:${speed}m/s,")
        append("航向角:${heading}°,")
        append("横滚角:${roll}°,")
        append("俯仰角:${pitch}°;")
    }
}
