/*
 * Converts telemetry fields (heading, height, latitude, longitude, pitch, roll, speed and a packed
 * date-time) between numbers and fixed-size byte arrays. Decoders read bit fields with extractBits
 * and scale them. Encoders scale the absolute value to an integer, render it as a bit string, and
 * replace its leading characters with zero bits plus a sign flag before packing it back to bytes.
 * Each encoder's prefix length equals the bit position where its decoder starts the magnitude, so
 * a round trip keeps the value to the scale's precision. TelemetryCodec exposes the same functions
 * as members.
 */
package unnamed

import com.renvorix.datelib.nowTimestamp
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.timestampPlusDays
import com.renvorix.datelib.toSystemTimeSeconds
import kotlin.math.abs
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number

/*
 * 遥测数据编解码
 * 统一处理遥测相关字段的字节转换：
 *   - 时间戳（日期时间编码）
 *   - 位置速度（经纬度、高程、航向、速度）
 *   - 姿态角（俯仰角、横滚角）
 */

// =========================================================
// 时间相关
// =========================================================

/**
 * 从当前时间戳偏移 N 天，转换为秒级时间戳（Int）
 * @param afterDays 偏移天数，默认为 1 天后
 * @return 秒级时间戳 (Int)
 */
fun timestampSecondsAfterDays(afterDays: Int = 1): Int {
    val nowMillis = nowTimestamp()
    val afterMillis = nowMillis.timestampPlusDays(afterDays)
    // Milliseconds are divided down to seconds with truncation. The result is stored in an Int,
    // which holds seconds since 1970 only until 2038.
    return (afterMillis / 1000).toInt()
}

// =========================================================
// 航向
// =========================================================

/** 字节数组 -> 航向 */
fun ByteArray.decodeHeading(): Float {
    require(size >= 2) { "ByteArray size < 2, not support convert to heading" }
    // The magnitude is 12 bits after a 4-bit lead, in tenths of a degree. Raw 3600 gives 360.0,
    // and the largest raw value, 4095, gives 409.5.
    val rawValue = this.extractBits(4, 12).toInt()
    val result = rawValue * 0.1f
    return result
}

/** 航向 -> 字节数组 */
fun encodeHeading(value: Float): ByteArray {
    // abs drops any sign and toInt truncates, so -123.45 is written as 1234.
    val temp = abs(value) * 10
    return temp.toInt().int2Bytes(2)
}

// =========================================================
// 高程
// =========================================================

/** 字节数组 -> 高程 */
fun ByteArray.decodeHeight(): Double {
    require(size >= 4) { "ByteArray size < 4, not support convert to height" }
    // The magnitude is 28 bits in ten-thousandths, and the sign flag is the single bit just before
    // it.
    val rawValue = this.extractBits(4, 28).toInt()/10000.0
    // 符号
    val plusMinus = this.extractBits(3, 1).toInt()
    return if (plusMinus == 1) -rawValue else rawValue
}

/** 高程 -> 字节数组 */
fun encodeHeight(value: Double): ByteArray {
    // Scales to ten-thousandths in 4 bytes. The 4-character prefix replaces the first 4 characters
    // of the bit string, so only the 28 bits decodeHeight reads remain. For example, -12.5 becomes
    // 125000 with prefix 0001.
    val temp = ((abs(value) * 10000).toLong()).single2MinBytes(4)
    val bits = temp.toBinaryString()
    val extractedData = bits.substring(4)
    val sign = if (value < 0) "0001" else "0000"
    return (sign + extractedData).binaryStringToByteArray()
}

// =========================================================
// 纬度
// =========================================================

/** 字节数组 -> 纬度（度） */
fun ByteArray.decodeLatitude(): Double {
    require(this.size >= 5) { "ByteArray size < 5, not support convert to latitude" }
    // 37 magnitude bits at 1e-9 degrees hold up to about 137.4 degrees. The sign flag sits at bit
    // 2.
    val rawValue = this.extractBits(3, 37).toLong()/1000000000.0
    val plusMinus = this.extractBits(2, 1).toInt()
    return if (plusMinus == 1) -rawValue else rawValue
}

/** 纬度（度） -> 字节数组 */
fun encodeLatitude(value: Double): ByteArray {
    // Five bytes hold the 1e-9 scaled value. The 3-character prefix "001" or "000" puts the sign
    // at the bit decodeLatitude checks.
    val temp = ((abs(value) * 1000000000).toLong()).single2MinBytes(5)
    val bits = temp.toBinaryString()
    val extractedData = bits.substring(3)
    val sign = if (value < 0) "001" else "000"
    return (sign + extractedData).binaryStringToByteArray()
}

// =========================================================
// 经度
// =========================================================

/** 字节数组 -> 经度（度） */
fun ByteArray.decodeLongitude(): Double {
    require(this.size >= 5) { "ByteArray size < 5, not support convert to longitude" }
    // This is one bit wider than latitude: 38 bits reach about 274.9 degrees, which covers ±180.
    // The sign flag sits at bit 1.
    val rawValue = this.extractBits(2, 38).toLong()/1000000000.0
    val plusMinus = this.extractBits(1, 1).toInt()
    return if (plusMinus == 1) -rawValue else rawValue
}

/** 经度（度） -> 字节数组 */
fun encodeLongitude(value: Double): ByteArray {
    val temp = ((abs(value) * 1000000000).toLong()).single2MinBytes(5)
    val bits = temp.toBinaryString()
    // Only two leading characters are replaced here, matching the 38-bit field that
    // decodeLongitude reads.
    val extractedData = bits.substring(2)
    val sign = if (value < 0) "01" else "00"
    return (sign + extractedData).binaryStringToByteArray()
}

// =========================================================
// 俯仰角
// =========================================================

/** 字节数组 -> 俯仰角 */
fun ByteArray.decodePitch(): Float {
    require(this.size >= 2) { "ByteArray size < 2, not support convert to pitch" }
    // The magnitude is 11 bits in tenths, up to 204.7, and the sign flag sits at bit 4.
    val rawValue = this.extractBits(5, 11).toInt()
    val plusMinus = this.extractBits(4, 1).toInt()
    val result = rawValue / 10f
    return if (plusMinus == 1) -result else result
}

/** 俯仰角 -> 字节数组 */
fun encodePitch(value: Float): ByteArray {
    val temp = (abs(value) * 10).toInt().int2Bytes(2)
    val bits = temp.toBinaryString()
    // The 16-bit value loses its first 5 characters to the prefix "00001" or "00000". For example,
    // -12.3 becomes 123 with the sign bit set.
    val extractedData = bits.substring(5)
    val sign = if (value < 0) "00001" else "00000"
    return (sign + extractedData).binaryStringToByteArray()
}

// =========================================================
// 横滚角
// =========================================================

/** 字节数组 -> 横滚角 */
fun ByteArray.decodeRoll(): Float {
    require(this.size >= 2) { "ByteArray size < 2, not support convert to roll" }
    // Uses the same layout as pitch: 11 bits of tenths and a sign at bit 4.
    var rawValue = this.extractBits(5, 11).toInt()
    var plusMinus = this.extractBits(4, 1).toInt()
    var result = rawValue / 10f
    if (plusMinus == 1) return -result else return result
}

/** 横滚角 -> 字节数组 */
fun encodeRoll(value: Float): ByteArray {
    // Encodes like encodePitch, so either angle decoder reads the other's output identically.
    var temp = (abs(value) * 10).toInt().int2Bytes(2)
    var bits = temp.toBinaryString()
    var extractedData = bits.substring(5)
    var sign: String = if (value < 0) "00001" else "00000"
    return (sign + extractedData).binaryStringToByteArray()
}

// =========================================================
// 速度
// =========================================================

/** 字节数组 -> 速度 */
fun ByteArray.decodeSpeed(): Float {
    require(this.size >= 2) { "ByteArray size < 2, not support convert to speed" }
    // Reads 13 bits of tenths (up to 819.1) after 3 lead bits; no sign is kept.
    var rawValue = this.extractBits(3, 13).toInt()
    return rawValue * 0.1f
}

/** 速度 -> 字节数组 */
fun encodeSpeed(value: Float): ByteArray {
    // All 16 bits are written unmasked, so decodeSpeed only matches for scaled values below 8192.
    var temp = (abs(value) * 10).toInt().int2Bytes(2)
    return temp
}

// =========================================================
// 时间
// =========================================================

/** 字节数组 -> 时间（秒级时间戳），解析失败返回 0 */
fun ByteArray.decodeTime(): Int {
    require(this.size >= 5) { "ByteArray size < 5, not support convert to time" }
    try {
        // The 40-bit layout after 6 zero bits is: year offset from 2016 (8 bits), month (4), day
        // (5), hour (5), minute (6) and second (6).
        val year = this.extractBits(6, 8).toInt() + 2016
        val month = this.extractBits(14, 4).toInt()
        val day = this.extractBits(18, 5).toInt()
        val hour = this.extractBits(23, 5).toInt()
        val minute = this.extractBits(28, 6).toInt()
        val second = this.extractBits(34, 6).toInt()

        // LocalDateTime rejects out-of-range fields such as month 0, and the catch turns that into
        // 0. All-zero input therefore decodes to 0, matching encodeTime(0).
        val systemTime = LocalDateTime(year, month, day, hour, minute, second)
        return systemTime.toSystemTimeSeconds().toInt()
    } catch (_: Throwable) {
        return 0
    }
}

/** 时间（秒级时间戳） -> 字节数组，年份以 2016 为基准 */
fun encodeTime(time: Int): ByteArray {
    // A timestamp of 0 is sent as five zero bytes, which decodeTime maps back to 0.
    if (time==0){
        return ByteArray(5) {0x00}
    }
    val dateTime = time.timeSecondsToSystemDateTime()

    val yearBinary = (dateTime.year - 2016).toByte().toBitString()
    // Each field is narrowed by dropping leading characters of its byte's bit string. Month keeps
    // 4 bits, day and hour keep 5, and minute and second keep 6.
    val monthBinary = dateTime.month.number.toByte().toBitString().substring(4)
    val dayBinary = dateTime.day.toByte().toBitString().substring(3)
    val hourBinary = dateTime.hour.toByte().toBitString().substring(3)
    val minuteBinary = dateTime.minute.toByte().toBitString().substring(2)
    val secondBinary = dateTime.second.toByte().toBitString().substring(2)

    // Six zero bits plus 8+4+5+5+6+6 field bits give 40 bits, the five bytes decodeTime reads. For
    // example, year 2024 is stored as 8.
    val binaryString = "000000" + yearBinary + monthBinary + dayBinary + hourBinary + minuteBinary + secondBinary

    return binaryString.binaryStringToByteArray()
}

/** The codec functions as most frames call them (TelemetryCodec.decodeLongitude(bytes) ...). */
object TelemetryCodec {
    /**
     * Each member only delegates. The unnamed. prefix on the encoders is needed because an
     * unqualified call would resolve to the member itself and recurse.
     */
    fun decodeHeading(bytes: ByteArray): Float = bytes.decodeHeading()
    fun encodeHeading(value: Float): ByteArray = unnamed.encodeHeading(value)
    fun decodeHeight(bytes: ByteArray): Double = bytes.decodeHeight()
    fun encodeHeight(value: Double): ByteArray = unnamed.encodeHeight(value)
    fun decodeLatitude(bytes: ByteArray): Double = bytes.decodeLatitude()
    fun encodeLatitude(value: Double): ByteArray = unnamed.encodeLatitude(value)
    fun decodeLongitude(bytes: ByteArray): Double = bytes.decodeLongitude()
    fun encodeLongitude(value: Double): ByteArray = unnamed.encodeLongitude(value)
    fun decodePitch(bytes: ByteArray): Float = bytes.decodePitch()
    fun encodePitch(value: Float): ByteArray = unnamed.encodePitch(value)
    fun decodeRoll(bytes: ByteArray): Float = bytes.decodeRoll()
    fun encodeRoll(value: Float): ByteArray = unnamed.encodeRoll(value)
    fun decodeSpeed(bytes: ByteArray): Float = bytes.decodeSpeed()
    fun encodeSpeed(value: Float): ByteArray = unnamed.encodeSpeed(value)
    fun decodeTime(bytes: ByteArray): Int = bytes.decodeTime()
    fun encodeTime(time: Int): ByteArray = unnamed.encodeTime(time)
}
