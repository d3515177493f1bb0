/*
 * Represents the BDDWR position report and converts it to and from a comma-separated sentence.
 * encode turns the millisecond timestamp into formatted time text and turns signed decimal degrees
 * into two-decimal coordinate values with hemisphere letters. It then appends altitude, accuracy,
 * mode, multivalued and height fields in a fixed order. decode reads the same order back by index,
 * after cutting the text at '*', and falls back to defaults for unparseable numbers and unknown
 * enum values. equals and hashCode cover all thirteen fields.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp

/**
 * 定位报告
 *
 * @param type 定位信息类型
 * @param address 用户地址
 * @param timestamp 时间戳：毫秒
 * @param latitude 纬度：度
 * @param longitude 经度：度
 * @param altitude 海拔
 * @param altitudeUnit 海拔单位，默认为"M"
 * @param altitudeUnusual 海拔异常
 * @param altitudeUnusualUnit 海拔异常单位，默认为"M"
 * @param accuracyLevel 精度指示
 * @param locationMode 定位模式
 * @param multivalued 是否多值解
 * @param heightMode 高程指示
 */
class LocationReport3(
    var type: LocationType = LocationType.MY_DEVICE,
    var address: String = "",
    var timestamp: Long = 0L,
    var latitude: Double = 0.0, // 正数：北纬，负数：南纬
    var longitude: Double = 0.0, // 正数：东经，负数：西经
    var altitude: Double = 0.0,
    var altitudeUnit: String = "M",
    var altitudeUnusual: Double = 0.0,
    var altitudeUnusualUnit: String = "M",
    var accuracyLevel: AccuracyLevel = AccuracyLevel.M_20,
    var locationMode: LocationMode = LocationMode.NORMAL,
    var multivalued: Boolean = false,
    var heightMode: HeightMode = HeightMode.LOW
) : ProtocolMessage() {
    /**
     * Coordinates are passed through clampLatitude or clampLongitude and then degreesToDdmm, and
     * are formatted with two decimals. The hemisphere letter comes from the sign of the unclamped
     * value, so exactly 0 is written as S or W. multivalued is written as A or V.
     */
    override fun encode(): String {
        return "BDDWR," + // "BDDWR"
                "${type.value}," + // 定位类型
                address + "," + // 用户地址
                formatTime(timestampToSystemDateTime(timestamp)) + "," + // 时间戳
                "${NumberFormatter.format(degreesToDdmm(clampLatitude(this.latitude)), 2)}," + // 纬度
                (if (this.latitude > 0) "N" else "S") + "," + // 正数：北纬，负数：南纬
                "${NumberFormatter.format(degreesToDdmm(clampLongitude(this.longitude)), 2)}," + // 经度
                (if (this.longitude > 0) "E" else "W") + "," + // 正数：东经，负数：西经
                "${this.altitude}," + // 海拔
                altitudeUnit + "," + // 海拔单位
                "${this.altitudeUnusual}," + // 异常高度
                altitudeUnusualUnit + "," + // 异常高度单位
                "${this.accuracyLevel.value}," + // 精度
                this.locationMode.value + "," + // 定位模式
                (if (this.multivalued) "A" else "V") + "," + // 多值解
                this.heightMode.value // 高程方式
    }

    override fun decode(str: String): Boolean {
        // Index 0 holds the header, and fields 1 to 15 are read by position. A sentence with fewer
        // fields throws IndexOutOfBoundsException instead of returning false, and every other path
        // returns true.
        val sp1 = str.split("*")[0].split(",")
        // A non-numeric type, or one with no matching LocationType, falls back to MY_DEVICE.
        // accuracyLevel, locationMode and heightMode fall back to their defaults in the same way
        // below.
        this.type = sp1[1].toIntOrNull()?.let {
            LocationType.entries.find { t -> t.value == it }
        } ?: LocationType.MY_DEVICE
        this.address = sp1[2]
        // The time text has no fallback: whatever parseTime does with bad input decides the
        // outcome here.
        this.timestamp = parseTime(SystemDateTime, sp1[3]).toSystemTimestamp()
        // Missing or unparseable coordinates become 0.0. The hemisphere letter is compared
        // case-insensitively, so "n" counts as north, and any other letter passes false.
        this.latitude =
            normalizeLatitude(ddmmToDegrees(sp1[4].toDoubleOrNull() ?: 0.0), sp1[5].equals("N", true), false)
        this.longitude =
            normalizeLongitude(ddmmToDegrees(sp1[6].toDoubleOrNull() ?: 0.0), sp1[7].equals("E", true), false)
        this.altitude = sp1[8].toDoubleOrNull() ?: 0.0
        this.altitudeUnit = sp1[9]
        this.altitudeUnusual = sp1[10].toDoubleOrNull() ?: 0.0
        this.altitudeUnusualUnit = sp1[11]
        this.accuracyLevel = sp1[12].toIntOrNull()?.let {
            AccuracyLevel.entries.find { a -> a.value == it }
        } ?: AccuracyLevel.M_20
        this.locationMode = LocationMode.entries.find { it.value == sp1[13] } ?: LocationMode.NORMAL
        this.multivalued = sp1[14].equals("A", true)
        this.heightMode = HeightMode.entries.find { it.value == sp1[15] } ?: HeightMode.LOW
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationReport3) return false

        if (this.type != other.type) return false
        if (this.address != other.address) return false
        if (this.timestamp != other.timestamp) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which is consistent
        // with the Double.hashCode values used in hashCode.
        if (this.latitude.compareTo(other.latitude) != 0) return false
        if (this.longitude.compareTo(other.longitude) != 0) return false
        if (this.altitude.compareTo(other.altitude) != 0) return false
        if (this.altitudeUnit != other.altitudeUnit) return false
        if (this.altitudeUnusual.compareTo(other.altitudeUnusual) != 0) return false
        if (this.altitudeUnusualUnit != other.altitudeUnusualUnit) return false
        if (this.accuracyLevel != other.accuracyLevel) return false
        if (this.locationMode != other.locationMode) return false
        if (this.multivalued != other.multivalued) return false
        if (this.heightMode != other.heightMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + altitude.hashCode()
        result = 31 * result + altitudeUnit.hashCode()
        result = 31 * result + altitudeUnusual.hashCode()
        result = 31 * result + altitudeUnusualUnit.hashCode()
        result = 31 * result + accuracyLevel.hashCode()
        result = 31 * result + locationMode.hashCode()
        result = 31 * result + multivalued.hashCode()
        result = 31 * result + heightMode.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            appendLine("接收定位报告(BDDWR)")
            appendLine("[1] 定位信息类型(type)=${type.describe};")
            appendLine("[2] 用户地址(address)=$address;")
            appendLine("[3] 时间戳(timestamp)=$timestamp 毫秒, ${timestampToSystemDateTime(timestamp)};")
            appendLine("[4] 纬度(latitude)=$latitude 度;")
            appendLine("[5] 经度(longitude)=$longitude 度;")
            appendLine("[6] 高程(altitude)=$altitude $altitudeUnit;")
            appendLine("[7] 高程异常(altitudeUnusual)=$altitudeUnusual $altitudeUnusualUnit;")
            appendLine("[8] 精度指示(accuracyLevel)=${accuracyLevel.describe};")
            appendLine("[9] 定位模式(locationMode)=${locationMode.describe};")
            appendLine("[10] 多值解指示(isMultivalued)=${if (multivalued) "多值解" else "非多值解"};")
            appendLine("[11] 高程指示(heightMode)=${heightMode.describe};")
        }
    }
}
