/*
 * Holds one GPS position and converts it to and from a fixed 14-byte record. Longitude and
 * latitude are 4-byte values scaled by 10^7, followed by 2-byte altitude, speed and heading
 * fields. parse takes the record as hex text, and parseBytes fills the mutable properties in
 * place. toByteArray and toHexString rebuild the record from the current properties.
 */
package unnamed

import kotlin.math.max
import kotlin.math.round

/**
 * GPS 坐标
 *
 * @property longitude 经度
 * @property latitude 纬度
 * @property altitude 高程
 * @property speed 速度
 * @property heading 方向
 *
 * @constructor Creates empty GPS 坐标
 */
class GpsFix(
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var altitude: Int = 0,
    var speed: Double = 0.0,
    var heading: Double = 0.0
) : Message {

    override fun parse(str: String): Boolean {
        return parseBytes(str.hexToBytes())
    }

    fun parseBytes(data: ByteArray): Boolean {
        // Fourteen bytes are read in order as 4+4+2+2+2; shorter input returns false and leaves
        // every property untouched.
        return if (data.size < 14) {
            false
        } else {
            val xt = ByteReader.wrap(data)

            // Dividing by 10^7 turns a raw 1163974000 into 116.3974 degrees before normalisation.
            longitude = normalizeLongitude(xt.read(4).toInt().toDouble() / 10000000.0, true, false)
            latitude = normalizeLatitude(xt.read(4).toInt().toDouble() / 10000000.0, true, false)
            altitude = xt.read(2).toUnsignedShort().let {
                when {
                    it == 65535 -> 0
                    // Values above 61440 (0xF000) are negative altitudes, so raw 0xF00A (61450)
                    // gives -10, while 0xFFFF is read as 0.
                    it > 61440 -> 61440 - it
                    else -> it
                }
            }

            // Speed and heading are stored as hundredths, so a raw 1234 reads as 12.34.
            speed = xt.read(2).toUnsignedShort().toDouble() / 100.0
            heading = xt.read(2).toUnsignedShort().toDouble() / 100.0
            return true
        }
    }

    override fun toByteArray(): ByteArray {
        val xt = ByteReader.allocate(14)

        xt.write((normalizeLongitude(longitude, true, true) * 10000000.0).toLong().toMinimalBytes(4))
        xt.write((normalizeLatitude(latitude, true, true) * 10000000.0).toLong().toMinimalBytes(4))

        // 负高程编码为 "F" + 三位十六进制绝对值
        val altitude = max(-4095, minOf(61439, this.altitude))
        // Altitude is clamped first, so -10 becomes "F00A" and 300 becomes "012C", each of which
        // is two bytes once hex-decoded.
        val altitudeStr = altitude.let {
            if (it < 0) {
                "F${(-it).toString(16).padStart(3, '0')}"
            } else {
                it.toString(16).padStart(4, '0')
            }
        }

        xt.write(altitudeStr.hexToBytes())
        // Rounding to hundredths mirrors the division in parseBytes, so 12.34 is written as 1234.
        xt.write(round(speed * 100.0).toInt().toMinimalBytes(2))
        xt.write(round(heading * 100.0).toInt().toMinimalBytes(2))
        xt.finish()
        return xt.toByteArray()
    }

    override fun toHexString(): String {
        return toByteArray().toHex()
    }

    override fun toString(): String {
        return "(经度: $longitude 度, 纬度: $latitude 度, 高程: $altitude 米, 速度: $speed km/h, 方向: $heading 度)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GpsFix) return false

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
        // the Double hash codes combined in hashCode.
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (altitude != other.altitude) return false
        if (speed.compareTo(other.speed) != 0) return false
        if (heading.compareTo(other.heading) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + altitude.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + heading.hashCode()
        return result
    }
}
