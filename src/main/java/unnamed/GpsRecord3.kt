/*
 * Holds one GPS fix and converts it to and from a fixed 24-byte record: a six-byte BCD date and
 * time, longitude and latitude in 10^-7 degrees, speed and heading in hundredths, altitude in
 * metres, then pitch and roll in tenths of a degree. decodeBytes and toByteArray mirror each other
 * field by field, and parse and toHexString wrap them as hex text. Altitude, pitch and roll share
 * one sign scheme, in which values above 0xF000 are negative and 0xFFFF reads as zero.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number
import kotlin.math.round

/**
 * GPS定位对象
 * @property timestamp 时间戳(Epoch Time)，毫秒
 * @property longitude 经度，度
 * @property latitude 纬度，度
 * @property speed 速度，公里/小时
 * @property heading 方向，度
 * @property altitude 高程，米
 * @property pitch 俯仰角(度)
 * @property roll 横滚角(度)
 */
class GpsRecord3(
  var timestamp: Long = 0,
  var longitude: Double = 0.0,
  var latitude: Double = 0.0,
  var speed: Double = 0.0,
  var heading: Double = 0.0,
  var altitude: Int = 0,
  var pitch: Double = 0.0,
  var roll: Double = 0.0
) : BinaryMessage {

  override fun toHexString(): String {
    return toByteArray().toHexString()
  }

  /**
   * 将24字节的二进制数组解析到本对象
   */
  fun decodeBytes(data: ByteArray): Boolean {
    // Any size other than 24 returns false before any field is touched.
    if (data.size != 24) {
      return false
    }

    val stream = BinaryStream.fromBytes(data)
    val dateBytes = stream.readBytes(6)
    // Each date byte's hex digits are read as decimal, so byte 0x24 gives year 2024.
    val yy = dateBytes[0].toHexString().toInt() + 2000
    val mm = dateBytes[1].toHexString().toInt()
    val dd = dateBytes[2].toHexString().toInt()
    val h = dateBytes[3].toHexString().toInt()
    val mi = dateBytes[4].toHexString().toInt()
    val s = dateBytes[5].toHexString().toInt()
    timestamp = LocalDateTime(yy, mm, dd, h, mi, s).toSystemTimestamp()

    // A raw value of 1_163_000_000 divided by 10^7 gives 116.3 before normalization.
    longitude = normalizeLongitude(stream.readBytes(4).toInt() / 10_000_000.0, true, false)
    latitude = normalizeLatitude(stream.readBytes(4).toInt() / 10_000_000.0, true, false)

    // These are unsigned hundredths, so raw 6050 decodes to 60.5.
    speed = stream.readBytes(2).toUnsignedShort() / 100.0
    heading = stream.readBytes(2).toUnsignedShort() / 100.0

    altitude = stream.readBytes(2).toUnsignedShort()
    // Above 0xF000 the low three hex digits are a negative magnitude, so 0xF00A gives -10; 0xFFFF
    // means 0, and 0xF000 itself stays positive.
    altitude = when {
      altitude > 0xF000 && altitude != 0xFFFF -> {
        0xF000 - altitude
      }

      altitude == 0xFFFF -> {
        0
      }

      else -> {
        altitude
      }
    }

    var rawAngle = stream.readBytes(2).toUnsignedShort()
    // This uses the same sign scheme in tenths of a degree: 0xF019 gives -2.5 and 0x007B gives
    // 12.3.
    pitch = when {
      rawAngle > 0xF000 && rawAngle != 0xFFFF -> {
        rawAngle = 0xF000 - rawAngle
        rawAngle * 0.1
      }

      rawAngle == 0xFFFF -> {
        0.0
      }

      else -> {
        rawAngle * 0.1
      }
    }

    rawAngle = stream.readBytes(2).toUnsignedShort()
    roll = when {
      rawAngle > 0xF000 && rawAngle != 0xFFFF -> {
        rawAngle = 0xF000 - rawAngle
        rawAngle * 0.1
      }

      rawAngle == 0xFFFF -> {
        0.0
      }

      else -> {
        rawAngle * 0.1
      }
    }

    return true
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GpsRecord3) return false

    if (timestamp != other.timestamp) return false
    // compareTo gives a total order in which NaN equals NaN and 0.0 differs from -0.0, matching
    // the Double hashCode values combined below.
    if (longitude.compareTo(other.longitude) != 0) return false
    if (latitude.compareTo(other.latitude) != 0) return false
    if (speed.compareTo(other.speed) != 0) return false
    if (heading.compareTo(other.heading) != 0) return false
    if (altitude != other.altitude) return false
    if (pitch.compareTo(other.pitch) != 0) return false
    if (roll.compareTo(other.roll) != 0) return false

    return true
  }

  override fun hashCode(): Int {
    var result = timestamp.hashCode()
    result = 31 * result + longitude.hashCode()
    result = 31 * result + latitude.hashCode()
    result = 31 * result + speed.hashCode()
    result = 31 * result + heading.hashCode()
    result = 31 * result + altitude.hashCode()
    result = 31 * result + pitch.hashCode()
    result = 31 * result + roll.hashCode()
    return result
  }

  override fun parse(str: String): Boolean {
    // Hex conversion and decoding errors, such as a date byte with non-decimal hex digits, are
    // printed and reported as false.
    try {
      return decodeBytes(str.hexToBytes())
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return false
  }

  override fun toByteArray(): ByteArray {
    val stream = BinaryStream.createWriter(24)

    val dt = timestamp.timestampToSystemDateTime()
    // Each field is padded to two decimal digits and the string is read as hex, so 2024-03-15
    // 12:05:09 writes 24 03 15 12 05 09.
    stream.writeBytes(
      ("${(dt.year - 2000).toString().padStart(2, '0')}" +
              "${dt.month.number.toString().padStart(2, '0')}" +
              "${dt.day.toString().padStart(2, '0')}" +
              dt.hour.toString().padStart(2, '0') +
              dt.minute.toString().padStart(2, '0') +
              dt.second.toString().padStart(2, '0'))
        .hexToBytes()
    )

    stream.writeBytes(
      ((normalizeLongitude(longitude, true, true) * 10_000_000).toLong()).toMinimalBytes(4)
    )
    stream.writeBytes(
      ((normalizeLatitude(latitude, true, true) * 10_000_000).toLong()).toMinimalBytes(4)
    )

    // round sends ties to the even integer; 60.5 km/h writes 6050.
    stream.writeBytes(
      round(speed * 100).toInt().toMinimalBytes(2)
    )

    stream.writeBytes(
      round(heading * 100).toInt().toMinimalBytes(2)
    )

    // Negative values are written as "F" followed by three hex digits
    val altitude = altitude.coerceIn(-0xFFF, 0xEFFF)
    // The clamp keeps the magnitude within three hex digits and positive values under 0xF000, so
    // -10 writes F00A and 300 writes 012C.
    stream.writeBytes(
      (if (altitude < 0) "F" + (-altitude).toString(16).padStart(3, '0') else altitude.toString(16)
        .padStart(4, '0')
        ).hexToBytes()
    )

    // toInt truncates toward zero, so -2.57° becomes -25 and writes F019.
    var pitch = (pitch * 10).toInt()
    stream.writeBytes(
      (if (pitch < 0) "F" + (-pitch).toString(16).padStart(3, '0') else pitch.toString(16)
        .padStart(4, '0')
        ).hexToBytes()
    )

    var roll = (roll * 10).toInt()
    stream.writeBytes(
      (if (roll < 0) "F" + (-roll).toString(16).padStart(3, '0') else roll.toString(16)
        .padStart(4, '0')
        ).hexToBytes()
    )

    stream.flush()

    return stream.toBytes()
  }

  override fun toString(): String {
    return "时间戳：$timestamp" +
        "毫秒（${timestamp.timestampToSystemDateTime()}）, 经度: ${longitude}°, " +
        "纬度: ${latitude}°, " +
        "高程: ${altitude}m, " +
        "速度: ${speed}km/h, " +
        "方向: ${heading}°, " +
        "俯仰角: ${pitch}°, " +
        "横滚角: ${roll}°"
  }

}
