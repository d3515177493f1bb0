/*
 * Holds one GPS fix and converts it to and from a 17-byte frame or its hex string. The frame has 3
 * BCD time-of-day bytes, then 4-byte latitude and longitude in 1e-7 degrees, then 2-byte speed and
 * heading in hundredths, then a 2-byte altitude. parse decodes the hex and hands the bytes to
 * parseBytes, which fills the fields in place. toByteArray writes the same layout back. Equality
 * and hashing cover all six fields.
 */
package unnamed

import com.renvorix.datelib.nowSystemDate
import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlin.math.round

class GpsRecord(
    var timestamp: Long = 0L,
    // 纬度
    var latitude: Double = 0.0,
    // 经度
    var longitude: Double = 0.0,
    // 速率
    var speed: Double = 0.0,
    // 方向
    var heading: Double = 0.0,
    // 高程
    var altitude: Int = 0
) : Message {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GpsRecord) return false
        if (timestamp != other.timestamp) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps equals
        // consistent with the Double.hashCode values mixed in hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (speed.compareTo(other.speed) != 0) return false
        if (heading.compareTo(other.heading) != 0) return false
        if (altitude != other.altitude) return false
        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + heading.hashCode()
        result = 31 * result + altitude.hashCode()
        return result
    }

    /**
     * Any exception from hex decoding or from parseBytes is printed and reported as false instead
     * of being thrown.
     */
    override fun parse(str: String): Boolean {
        return try {
            parseBytes(str.hexToByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun parseBytes(data: ByteArray): Boolean {
        // Any length other than 17 returns false before any field is changed.
        if (data.size != 17) {
            return false
        }
        val reader = BinaryBuffer.fromBytes(data)
        // Time of day is stored as BCD hour, minute, second; the date is taken as today
        val (hh, mm, ss) = reader.read(3).map { it.toHexString().toInt() }
        // The date comes from the current system date, so decoding the same frame on different
        // days gives different timestamps.
        val date = LocalDateTime(nowSystemDate(), LocalTime(hh, mm, ss))
        timestamp = date.toSystemTimestamp()
        // The four bytes, as read by toLong, are scaled by 1e-7 before normalizeLatitude, so
        // 500000000 becomes 50.0.
        latitude = normalizeLatitude(reader.read(4).toLong().toDouble() / 1e7, true, false)
        longitude = normalizeLongitude(reader.read(4).toLong().toDouble() / 1e7, true, false)
        // Raw 1234 becomes a speed of 12.34.
        speed = reader.read(2).toUnsignedShort().toDouble() / 100
        heading = reader.read(2).toUnsignedShort().toDouble() / 100
        altitude =  reader.read(2).toUnsignedShort()
        // 0xFFFF means no altitude and becomes 0. Values above 0xF000 turn negative: 0xF00A
        // (61450) gives 0xF000 - 61450 = -10. 0xF000 itself stays positive.
        if (altitude == 0xFFFF) {
            altitude = 0
        } else if (altitude > 0xF000) {
            altitude = 0xF000 -  altitude
        }
        return true
    }

    override fun toByteArray(): ByteArray {
        val writer = BinaryBuffer.create(17)
        val date = timestampToSystemDateTime(timestamp)
        // The decimal digits are written as hex text, so hour 13 becomes byte 0x13, the BCD form
        // that parseBytes reads back.
        val hh = date.hour.toString().padStart(2, '0')
        val mm = date.minute.toString().padStart(2, '0')
        val ss = date.second.toString().padStart(2, '0')
        writer.write("${hh}${mm}${ss}".hexToByteArray())
        // Normalization happens before scaling, and toLong truncates toward zero.
        writer.write(normalizeLatitude(latitude, true, true).times(1e7).toLong().toMinimalBytes(4))
        writer.write(normalizeLongitude(longitude, true, true).times(1e7).toLong().toMinimalBytes(4))
        // Rounds to the nearest hundredth, so 12.34 is written as 1234.
        writer.write(round(speed * 100).toInt().toMinimalBytes(2))
        writer.write(round(heading * 100).toInt().toMinimalBytes(2))
        // Altitude is clamped to -4095..61439. A negative value is written as 'F' plus three hex
        // digits of its magnitude, so -10 becomes "F00A" (bytes F0 0A), which parseBytes turns
        // back into -10. A positive value uses four hex digits, so 100 becomes "0064".
        val alt = (altitude.coerceAtLeast(-0x0FFF).coerceAtMost(0xEFFF)).let {
            if (it < 0) { "F${(-it).toString(16).padStart(3, '0')}" }
            else { it.toString(16).padStart(4, '0') }
        }
        writer.write(alt.hexToByteArray())
        writer.finish()
        return writer.toByteArray()
    }

    override fun toHexString(): String {
        return toByteArray().toHexString()
    }

    override fun toString(): String {
        return "时间戳：${timestamp}毫秒（${timestampToSystemDateTime(timestamp)}），经度：${latitude}°，纬度：${longitude}°，速度：${speed}km/h，方向：${heading}°，高程：${altitude}m"
    }
}
