/*
 * Encodes and decodes a 16-byte position report. toByteArray divides each double by its scale,
 * rounds it to a fixed-point field, and packs altitude, seconds of day and flag into the last 4
 * bytes; parseBytes reverses this with the same constants. parse takes a hex string and turns any
 * exception into false. equals compares doubles with compareTo, so NaN equals NaN and 0.0 differs
 * from -0.0, which matches Double.hashCode.
 */
package unnamed

import kotlin.math.pow
import kotlin.math.roundToInt

class PositionReport2(
    /** 纬度 */
    var latitude: Double = 0.0,
    /** 经度 */
    var longitude: Double = 0.0,
    /** 地速 */
    var speed: Double = 0.0,
    /** 航向 */
    var heading: Double = 0.0,
    /** 爬升/下降率 */
    var climbRate: Double = 0.0,
    /** 高度 */
    var altitude: Int = 0,
    /** 当日秒数 */
    var secondsOfDay: Int = 0,
    /** 标志 */
    var flag: Boolean = false,
) : Message {
    companion object {
        @JvmField
        val LATITUDE_SCALE = 180.0 / 2.0.pow(23)
        @JvmField
        val SPEED_SCALE = 2.0.pow(-13) * 3600
        @JvmField
        val HEADING_SCALE = 360.0 / 2.0.pow(16)
    }

    override fun parse(str: String): Boolean {
        try {
            return parseBytes(str.hexToBytes())
        } catch (e: Exception) {
            e.printStackTrace()
            // A malformed hex string or a too-short array yields false. Any exception is only
            // printed and does not propagate.
            return false
        }
    }

    /**
     * 纬度(0-23) 分辨率: 180°/2^23
     * 经度(24-47) 分辨率: 180°/2^23
     * 地速(48-63) 分辨率: 2^(-13)*3600 km/h
     * 航向(64-79) 分辨率: 360°/2^16
     * 爬升/下降率(80-95) 分辨率: 0.1m/s
     * 高度(96-109) 分辨率: 1m
     * 当日秒数(110-126) 分辨率: 1s
     * 标志(127)
     */
    override fun toByteArray(): ByteArray {
        val writer = ByteReader3.allocate(16)
        // 纬度
        val latitude = (latitude / LATITUDE_SCALE).roundToInt()
        // For example, latitude 30.0 gives round(30 × 8388608 / 180) = 1398101, which is written
        // as 3 signed bytes.
        writer.write(latitude.toSignedBytes(3))
        // 经度
        val longitude = (longitude / LATITUDE_SCALE).roundToInt()
        writer.write(longitude.toSignedBytes(3))
        // 地速
        val speed = (speed / SPEED_SCALE).roundToInt()
        writer.write(speed.toSignedBytes(2))
        // 航向
        val heading = (heading / HEADING_SCALE).roundToInt()
        // Heading is written unsigned because it is a non-negative angle, unlike the signed fields
        // around it.
        writer.write(heading.toBytes(2))
        // 爬升/下降率
        val climbRate = (climbRate / 0.1).roundToInt()
        writer.write(climbRate.toSignedBytes(2))
        // 高度 + 当日秒数 + 标志
        val alt = altitude.toBytes(2).toBinaryString().substring(2)
        val secs = secondsOfDay.toBytes(3).toBinaryString().substring(7)
        val flag = if (flag) "1" else "0"
        writer.write((alt + secs + flag).binaryToBytes())
        writer.flip()
        return writer.toByteArray()
    }

    fun parseBytes(data: ByteArray): Boolean {
        // A short array returns false before any field is touched. Bytes beyond 16 are ignored.
        if (data.size < 16) return false
        val reader = ByteReader3.wrap(data)
        // 纬度
        val bytesLatitude = reader.read(3)
        this.latitude = (bytesLatitude.toSignedInt() * LATITUDE_SCALE)
        // 经度
        val bytesLongitude = reader.read(3)
        this.longitude = (bytesLongitude.toSignedInt() * LATITUDE_SCALE)
        // 地速
        val bytesSpeed = reader.read(2)
        this.speed = bytesSpeed.toSignedInt() * SPEED_SCALE
        // 航向
        val bytesHeading = reader.read(2)
        this.heading = bytesHeading.toUInt() * HEADING_SCALE
        // 爬升/下降率
        val bytesClimbRate = reader.read(2)
        this.climbRate = bytesClimbRate.toSignedInt() * 0.1
        // 高度
        val bytesAltitude = reader.read(2)
        // Only the first 14 of the 16 bits read belong to altitude (bits 96-109). The last 2 bits
        // start the seconds field.
        this.altitude = bytesAltitude.extractBits(0, 14).toUInt()
        // 当日秒数：与高度共用一个字节，先回退一个字节
        reader.position = reader.position - 1
        val bytesSeconds = reader.read(3)
        // The 3 bytes re-read cover bits 104-127. Offset 6 lands on bit 110, the 17 bits end at
        // bit 126, and offset 23 below is bit 127, the flag.
        val seconds = bytesSeconds.extractBits(6, 17).toUInt()
        this.secondsOfDay = seconds
        // 标志
        this.flag = bytesSeconds.extractBits(23, 1).toUInt() == 1
        return true
    }

    override fun toEncodedString(): String = toByteArray().toHex()

    override fun toString(): String {
        // For example, 45296 seconds splits into 12时34分56秒.
        val time = this.secondsOfDay.run {
            val hour = this / 3600
            val minute = (this % 3600) / 60
            val second = (this % 60)
            return@run "${hour}时${minute}分${second}秒"
        }
        val desc = StringBuilder().apply {
            append("目标位置报告2:")
            append("纬度=${this@PositionReport2.latitude}°, ")
            append("经度=${this@PositionReport2.longitude}°, ")
            append("地速=${this@PositionReport2.speed}km/h, ")
            append("航向=${this@PositionReport2.heading}°, ")
            append("爬升/下降率=${this@PositionReport2.climbRate}m/s, ")
            append("高度=${this@PositionReport2.altitude}米, ")
            append("当日秒数=${this@PositionReport2.secondsOfDay}秒(${time})")
        }.toString()
        return desc
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositionReport2) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (speed.compareTo(other.speed) != 0) return false
        if (heading.compareTo(other.heading) != 0) return false
        if (climbRate.compareTo(other.climbRate) != 0) return false
        if (altitude != other.altitude) return false
        if (secondsOfDay != other.secondsOfDay) return false
        if (flag != other.flag) return false
        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + heading.hashCode()
        result = 31 * result + climbRate.hashCode()
        // The integer fields are folded in directly, since an Int's hash is itself.
        result = 31 * result + altitude
        result = 31 * result + secondsOfDay
        result = 31 * result + flag.hashCode()
        return result
    }
}
