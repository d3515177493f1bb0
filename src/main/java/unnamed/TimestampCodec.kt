/*
 * Converts wire integers to floats and six-byte date-time fields to timestamps, in both
 * directions. The float codec stores value * 100 + 1000 rounded, with 0 reserved for 0. The
 * timestamp codec stores year minus 2000, month, day, hour, minute and second one byte each, going
 * through toSystemTimestamp and timestampToSystemDateTime. The TimestampCodec object forwards to
 * the top-level functions.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlin.math.roundToInt
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number

/**
 * 将整型解码为浮点型
 * 0 直接返回 0
 * 其余值减去 1000 后除以 100
 */
fun decodeFloat(raw: Int): Float {
    if (raw == 0) return 0f
    // For example, 1250 gives 2.5 and 950 gives -0.5. 1000 also decodes to 0, the same as raw 0.
    return (raw - 1000) / 100f
}

/**
 * 将浮点型编码为整型
 * 即浮点型乘以 100 加 1000 取整结果，0 直接编码为 0
 */
fun encodeFloat(value: Float): Int {
    if (value == 0f) return 0
    // For example, 2.5 gives 1250 and -0.5 gives 950. 0.004 gives 1000.4, which rounds to 1000;
    // roundToInt throws on NaN.
    return (value * 100 + 1000).roundToInt()
}

/**
 * 将 6 个字节解码为时间戳
 * 格式 年月日时分秒，年份为相对 2000 年的偏移
 */
fun ByteArray.decodeTimestamp(): Long {
    // Needs at least 6 bytes. The bytes are read unsigned, so byte 24 gives year 2024.
    // Out-of-range fields such as month 13 make the LocalDateTime constructor throw.
    val year = this[0].toUnsignedInt() + 2000
    val month = this[1].toUnsignedInt()
    val day = this[2].toUnsignedInt()
    val hour = this[3].toUnsignedInt()
    val minute = this[4].toUnsignedInt()
    val second = this[5].toUnsignedInt()
    return LocalDateTime(year, month, day, hour, minute, second).toSystemTimestamp()
}

/**
 * 将时间戳编码为 6 个字节
 * 格式 年月日时分秒，年份为相对 2000 年的偏移
 */
fun encodeTimestamp(timestamp: Long): ByteArray {
    val dateTime = timestampToSystemDateTime(timestamp)
    // toByte keeps only the low 8 bits: 2024 is stored as 24, and the unsigned read restores years
    // 2000 to 2255.
    val year = (dateTime.year - 2000).toByte()
    val month = dateTime.month.number.toByte()
    val day = dateTime.dayOfMonth.toByte()
    val hour = dateTime.hour.toByte()
    val minute = dateTime.minute.toByte()
    val second = dateTime.second.toByte()
    return byteArrayOf(year, month, day, hour, minute, second)
}

/** The codec functions as the frame classes call them (TimestampCodec.decodeTimestamp(bytes) ...). */
object TimestampCodec {
    fun decodeTimestamp(bytes: ByteArray): Long = bytes.decodeTimestamp()
    fun encodeTimestamp(timestamp: Long): ByteArray = unnamed.encodeTimestamp(timestamp)
    fun decodeFloat(raw: Int): Float = unnamed.decodeFloat(raw)
    fun encodeFloat(value: Float): Int = unnamed.encodeFloat(value)
}
