/*
 * Holds one GPS fix and converts it to and from a binary frame: one 0xA4 command byte followed by
 * encodeGbk text of five comma-separated fields (timestamp, latitude, longitude, speed and
 * direction), with optional extension text and a CRLF in front. toByteArray builds the frame and
 * toHexString renders it as hex. parse turns a hex string back into bytes and passes them to
 * decodeBytes, which overwrites this object's fields in place. equals and hashCode cover all six
 * fields, so a decoded frame equals the object it came from when its numbers print and parse back
 * unchanged.
 */
package unnamed

import com.renvorix.datelib.timeSecondsToSystemDateTime

class GpsLocationData : Message {
    var timestampSecond: Int = 0 // 时间戳
    var latitude: Double = 0.0 // 纬度
    var longitude: Double = 0.0 // 经度
    var speed: Double = 0.0 // 速度
    var direction: Double = 0.0 // 方向
    var ext: String = "" // 拓展数据

    /**
     * All defaults produce an empty object for decodeBytes or parse to fill.
     */
    constructor(
        timestampSecond: Int = 0,
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        speed: Double = 0.0,
        direction: Double = 0.0,
        ext: String = ""
    ) {
        this.timestampSecond = timestampSecond
        this.latitude = latitude
        this.longitude = longitude
        this.speed = speed
        this.direction = direction
        this.ext = ext
    }

    override fun toHexString(): String {
        return toByteArray().toHexString()
    }

    /**
     * 从二进制数据解析定位数据
     * @param data 待解析的数据
     * @return 是否解析成功
     */
    fun decodeBytes(data: ByteArray): Boolean {
        // 判断命令标识
        val commandSign = data.copyOfRange(0, 1).toHexString()
        // An empty array makes copyOfRange throw before the try block, and parse turns that into
        // false.
        if (!commandSign.contentEquals("A4", true)) {
            return false
        }

        // 分割字段
        val fragments = data.copyOfRange(1, data.size).decodeGbk().split(",")
        if (fragments.size != 5) {
            return false
        }

        try {
            // The last CRLF piece is the timestamp and the rest is rejoined as ext, so
            // "a\r\nb\r\n12" gives ext "a\r\nb" and timestamp 12.
            val colons = fragments[0].split("\r\n")
            if (colons.size > 1) {
                ext = colons.dropLast(1).joinToString("\r\n")
                timestampSecond = colons.last().toInt()
            } else {
                // Cleared so a value from an earlier decode does not survive.
                ext = ""
                timestampSecond = fragments[0].toInt()
            }

            latitude = fragments[1].toDouble()
            longitude = fragments[2].toDouble()
            speed = fragments[3].toDouble()
            direction = fragments[4].toDouble()
        } catch (e: Exception) {
            // A bad number ends with false, but fields assigned before it keep their new values.
            e.printStackTrace()
            return false
        }

        return true
    }

    override fun parse(str: String): Boolean {
        return try {
            decodeBytes(str.hexStringToByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GpsLocationData) return false

        if (timestampSecond != other.timestampSecond) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (speed.compareTo(other.speed) != 0) return false
        if (direction.compareTo(other.direction) != 0) return false
        if (ext != other.ext) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestampSecond
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + ext.hashCode()
        return result
    }

    override fun toByteArray(): ByteArray {
        return buildString {
            // Mirrors decode: with an empty ext, the first field is the bare timestamp.
            if (ext.isNotEmpty()) {
                append(ext)
                append("\r\n")
            }
            append(timestampSecond)
            append(",")
            append(latitude)
            append(",")
            append(longitude)
            append(",")
            append(speed)
            append(",")
            append(direction)
        }.encodeGbk().let {
            byteArrayOf(
                0xA4.toByte()
            ) + it
        }
    }

    override fun toString(): String {
        val timeStr = timestampSecond.toLong().timeSecondsToSystemDateTime()
        val timestampField = "[1] 时间戳(timestampSecond)=$timestampSecond 秒, $timeStr;"
        val latitudeField = "[2] 纬度(latitude)=$latitude 度;"
        val longitudeField = "[3] 经度(longitude)=$longitude 度;"
        val speedField = "[4] 速度(speed)=$speed km/h;"
        val directionField = "[5] 方向(direction)=$direction 度;"
        val extField = "[6] 拓展(ext)=$ext;"

        return "S1301 定位数据(LOCS1301)\n$timestampField\n$latitudeField\n$longitudeField\n$speedField\n$directionField\n$extField\n"
    }
}
