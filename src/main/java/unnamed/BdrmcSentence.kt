/*
 * Models a BDRMC navigation sentence and converts it in both directions between text and typed
 * properties. toSentence builds the comma-separated body from the current properties, and
 * parseSentence overwrites those properties from a received line. equals, hashCode and toString
 * all cover the same eight properties. Both directions use UTC for the timestamp and store
 * hemispheres as signed degrees, which become N/S and E/W letters on output and signs again on
 * input. The produced text starts at the "BDRMC" field, with no leading "$" and no "*" checksum.
 */
package unnamed

import com.renvorix.datelib.timestampToLocalDateTime
import com.renvorix.datelib.toUTCTimestamp
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlin.math.abs

/**
 * BDRMC(Recommended Minimum Sentence C) -推荐最小导航信息，C型
 * @property timestamp Long 定位时间戳, UTC时间毫秒值
 * @property effective Boolean 定位信息有效性，有效;无效
 * @property latitude Double 纬度（度）,南纬为负，北纬为正
 * @property longitude Double 经度（度）,西经为负，东经为正
 * @property speed Double 地面速度，单位为节
 * @property heading Double 地面航向，单位为度
 * @property magneticDeclination Double 磁偏角，向东为正，向西为负
 * @property mode PositioningMode 定位模式
 * @example $BDRMC,083559.00,A,4717.11437,N,00833.91522,E,0.004,77.52,091202,0.004,E,A*2D
 * 083559.00 定位时间08:35:59.00 UTC时间
 * A 定位有效
 * 4717.11437,N 北纬47度17.11437分
 * 00833.91522,E 东经8度33.91522分
 * 0.004 地面速度
 * 77.52 航向77.52度
 * 091202 定位日期2002年12月9日
 * 0.004,E 磁偏角
 * A 定位模式
 */
class BdrmcSentence(
    var timestamp: Long = 0,
    var effective: Boolean = false,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var speed: Double = 0.0,
    var heading: Double = 0.0,
    var magneticDeclination: Double = 0.0,
    var mode: PositioningMode = PositioningMode.N,
) : ProtocolMessage() {
    /**
     * Fields are written in the order shown in the class example. Latitude and longitude are
     * clamped and converted to ddmm before formatting, but the hemisphere letter comes from the
     * unclamped sign, so exactly 0.0 yields S or W.
     */
    override fun toSentence(): String {
        // One UTC date-time supplies both the time field and the ddmmyy date field, and only the
        // last two digits of the year are kept, so year 2002 is written as 02.
        val dateTime = timestampToLocalDateTime(timestamp, TimeZone.UTC)
        return "BDRMC," +
                dateTime.formatTimeMillis() + "," +
                (if (effective) "A" else "V") + "," +
                NumberFormatter.format(degreesToDdmm(clampLatitude(latitude)), 6) + "," +
                (if (latitude > 0.0) "N" else "S") + "," +
                NumberFormatter.format(degreesToDdmm(clampLongitude(longitude)), 6) + "," +
                (if (longitude > 0.0) "E" else "W") + "," +
                "$speed," +
                "$heading," +
                dateTime.day.toString().padStart(2, '0') +
                dateTime.month.number.toString().padStart(2, '0') +
                dateTime.year.toString().substring(2, 4) + "," +
                "${abs(magneticDeclination)}," +
                (if (magneticDeclination >= 0.0) "E" else "W") + "," +
                mode.value
    }

    /**
     * Expects the text before '*' to hold at least 13 comma fields, with parts[0] as the sentence
     * type. Properties are assigned in order, so if the date or mode check returns false, the
     * earlier properties have already been overwritten. Unparseable numbers fall back to 0.0.
     */
    override fun parseSentence(sentence: String): Boolean {
        val parts = sentence.split("*")[0].split(",")

        this.effective = parts[2].equals("A", ignoreCase = true)

        val lat = parts[3].toDoubleOrNull() ?: 0.0
        this.latitude = normalizeLatitude(
            ddmmToDegrees(lat),
            parts[4].equals("N", ignoreCase = true),
            false
        )

        val lng = parts[5].toDoubleOrNull() ?: 0.0
        this.longitude = normalizeLongitude(
            ddmmToDegrees(lng),
            parts[6].equals("E", ignoreCase = true),
            false
        )

        this.speed = parts[7].toDoubleOrNull() ?: 0.0
        this.heading = parts[8].toDoubleOrNull() ?: 0.0

        val dateStrParts = parts[9].chunked(2)
        // The date field must give at least three two-character chunks; otherwise the method
        // returns before the timestamp changes.
        if (dateStrParts.size < 3) return false

        // The century is always taken as 20. For example, date "091202" and time "083559.00"
        // become "20021209083559.00".
        this.timestamp = LocalDateTime.parseDateTimeMillis(
            "20${dateStrParts[2]}${dateStrParts[1]}${dateStrParts[0]}${parts[1]}"
        ).toUTCTimestamp()

        val magneticDegrees = parts[10].toDoubleOrNull() ?: 0.0
        // Any letter other than E, including W or an empty field, makes the declination negative,
        // which mirrors the absolute value and E/W letter written by toSentence.
        this.magneticDeclination = if (parts[11].equals("E", ignoreCase = true)) {
            magneticDegrees
        } else {
            -magneticDegrees
        }

        // The mode letter is matched case-insensitively against every known PositioningMode, and
        // an unknown letter makes the parse fail.
        this.mode = PositioningMode.all().firstOrNull {
            it.value.equals(parts[12], ignoreCase = true)
        } ?: return false

        return true
    }

    /**
     * Two sentences are equal only when all eight properties match, with the Double properties
     * compared through compareTo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BdrmcSentence) return false

        if (timestamp != other.timestamp) return false
        if (effective != other.effective) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (speed.compareTo(other.speed) != 0) return false
        if (heading.compareTo(other.heading) != 0) return false
        if (magneticDeclination.compareTo(other.magneticDeclination) != 0) return false
        if (mode != other.mode) return false

        return true
    }

    /**
     * Combines the same eight properties as equals with a multiplier of 31, so equal sentences
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + effective.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + heading.hashCode()
        result = 31 * result + magneticDeclination.hashCode()
        result = 31 * result + mode.hashCode()
        return result
    }

    /**
     * Produces a multi-line report with one numbered line per property, [1] to [8], ending in a
     * newline; the timestamp is shown both in milliseconds and as a UTC date-time.
     */
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("推荐最简导航传输数据(BDRMC)").append('\n')
        builder.append("[1] 定位时间戳(timestamp)=UTC时间 $timestamp 毫秒, ${timestampToLocalDateTime(timestamp, TimeZone.UTC)};").append('\n')
        builder.append("[2] 状态指示(effective)=${if (effective) "A-有效定位" else "V-无效定位"};").append('\n')
        builder.append("[3] 纬度(latitude)=$latitude 度;").append('\n')
        builder.append("[4] 经度(longitude)=$longitude 度;").append('\n')
        builder.append("[5] 地面速度(speed)=$speed 节;").append('\n')
        builder.append("[6] 地面航向(heading)=$heading 度;").append('\n')
        builder.append("[7] 磁偏角(magneticDeclination)=$magneticDeclination 度;").append('\n')
        builder.append("[8] 定位模式(mode)=${mode.describe()};").append('\n')
        return builder.toString()
    }
}
