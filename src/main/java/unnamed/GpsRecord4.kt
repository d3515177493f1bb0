/*
 * Holds one position fix as mutable fields and converts it to and from a six-field comma record:
 * time, latitude, longitude, altitude, heading and speed. formatRecord writes the layout that
 * parse reads, and toByteArray encodes that text with encodeGbk.
 */
package unnamed

import com.renvorix.datelib.formatPattern
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.toLocalDateTime
import com.renvorix.datelib.toSystemTimeSeconds
import kotlin.math.abs
import kotlin.math.roundToInt

data class GpsRecord4(
    var timeSeconds: Int = 0, // 定位时间戳，单位s
    var latitude: Double = 0.0, // 纬度
    var longitude: Double = 0.0, // 经度
    var altitude: Double = 0.0, // 海拔
    var heading: Double = 0.0, // 方向
    var speed: Int = 0 // 速度 km/h
) : Message {
    
    override fun parse(str: String): Boolean {
        // Input the validator reports as hex is turned into bytes and decoded with decodeGbk
        // before splitting.
        val body = if (PhoneNumberValidator.isHexString(str)) str.hexToBytes().decodeGbk() else str
        val parts = body.split(",")
        // Parsing stops with false at the first bad field, and any fields set before it stay
        // overwritten.
        if (parts.size != 6) return false
        
        // 解析时间
        if (parts[0].length != 14 || !parts[0].all { it.isDigit() }) return false
        timeSeconds = parts[0].toLocalDateTime("yyyyMMddHHmmss").toSystemTimeSeconds()
        
        // 解析纬度
        if (!parts[1].matches("^[NS]\\s*\\d+\\.\\d+$".toRegex())) return false
        val isNorth = parts[1].startsWith("N")
        // The regex allows spaces after the hemisphere letter; the number, or 0.0 if it won't
        // parse, goes to normalizeLatitude with the hemisphere flag.
        latitude = normalizeLatitude(parts[1].substring(1).toDoubleOrNull() ?: 0.0, isNorth, false)
        
        // 解析经度
        if (!parts[2].matches("^[EW]\\s*\\d+\\.\\d+$".toRegex())) return false
        val isEast = parts[2].startsWith("E")
        longitude = normalizeLongitude(parts[2].substring(1).toDoubleOrNull() ?: 0.0, isEast, false)
        
        // 解析海拔
        if (!parts[3].matches("^H-?\\d{1,4}(\\.\\d)?$".toRegex())) return false
        altitude = parts[3].substring(1).toDoubleOrNull() ?: 0.0
        
        // 解析方向
        heading = parts[4].toDoubleOrNull() ?: 0.0
        
        // 解析速度
        speed = parts[5].toIntOrNull() ?: 0
        
        // Heading and speed never cause a false result; text that doesn't parse leaves them at 0.
        return true
    }
    
    fun formatRecord(): String {
        // Scaled to five decimals and zero-padded, latitude 5.5 gives 550000, padded to 0550000
        // and printed as 05.50000; N or S carries the sign.
        val lat = (abs(latitude) * 100000).roundToInt().toString().padStart(7, '0')
        val latStr = lat.substring(0, 2) + "." + lat.substring(2) // 纬度 dd.ddddd
        
        // Longitude keeps three integer digits, so 121.5 gives 12150000, printed as 121.50000.
        val lon = (abs(longitude) * 100000).roundToInt().toString().padStart(8, '0')
        val lonStr = lon.substring(0, 3) + "." + lon.substring(3) // 经度 ddd.ddddd
        
        return "${timeSeconds.timeSecondsToSystemDateTime().formatPattern("yyyyMMddHHmmss")}," +      // 时间
                "${if (latitude > 0) "N" else "S"}$latStr," +                   // 纬度 Ndd.ddddd
                "${if (longitude > 0) "E" else "W"}$lonStr," +                  // 经度 Eddd.ddddd
                "H$altitude," +                                         // 海拔
                "$heading," +                                           // 航向 单位度
                "$speed"                                                // 速度（km/h）
    }
    
    override fun toString() =
        "UTC时间戳：${timeSeconds}秒（${timeSeconds.timeSecondsToSystemDateTime()}）, " +
                "经度: ${longitude}°, 纬度: ${latitude}°, 高程: ${altitude}m, 速度: ${speed}km/h, 方向: ${heading}°"
    
    override fun toByteArray() = formatRecord().encodeGbk()
}
