/*
 * Builds and parses comma-separated BDWAA position-report sentences. encode writes the fields in a
 * fixed order, turning the millisecond timestamp into a time string and each coordinate into a
 * DDMM.MM number plus a hemisphere letter. decode reverses this by field position and overwrites
 * the mutable fields in place, using defaults where a number does not parse. toString gives a
 * numbered, multi-line description of the current values.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime

/**
 * 接收位置报告，语句类型为 BDWAA。
 */
data class BdwaaMessage(
    /** [1-1] 信息类型 */
    var type: ReportType = ReportType.SEND,
    /** [1-2] 报告频率，单位：秒 */
    var frequency: Int = 0,
    /** [1-3] 接收方地址 */
    var receiverAddress: String = "",
    /** [1-4] 位置报告时间戳，单位：毫秒 */
    var timestamp: Long = 0,
    /** [1-5] 纬度，单位：度 */
    var latitude: Double = 0.0,
    /** [1-6] 经度，单位：度 */
    var longitude: Double = 0.0,
    /** [1-7] 高程 */
    var altitude: Double = 0.0,
    /** [1-8] 高程单位，默认 M */
    var altitudeUnit: String = "M",
) : ProtocolMessage() {

    /**
     * 编码发送包
     */
    override fun encode(): String {
        // The timestamp goes through the system date-time before formatting, and decode undoes
        // this with parseTime and toSystemTimestamp.
        val timeString = timestamp.timestampToSystemDateTime().formatTime()

        // 转换为 DDMM.MM 格式
        val latString = NumberFormatter.format(latitude.clampLatitude().degreesToDdmm(), 2)
        // The letter comes from the sign of the unclamped value, and a latitude of exactly 0 takes
        // the else branch and gets "S".
        val latDir = if (latitude > 0) "N" else "S"
        val lonString = NumberFormatter.format(longitude.clampLongitude().degreesToDdmm(), 2)
        val lonDir = if (longitude > 0) "E" else "W"

        // The fields are written at positions 0 to 10: header, type code, frequency, receiver,
        // time, latitude, N/S, longitude, E/W, altitude and unit. decode reads the same indices.
        // Altitude uses Double's own text form, so 12 is written as "12.0".
        return buildString {
            append("BDWAA,")
            append(type.value)
            append(",")
            append(frequency)
            append(",")
            append(receiverAddress)
            append(",")
            append(timeString)
            append(",")
            append(latString)
            append(",")
            append(latDir)
            append(",")
            append(lonString)
            append(",")
            append(lonDir)
            append(",")
            append(altitude)
            append(",")
            append(altitudeUnit)
        }
    }

    /**
     * 解码接收包
     */
    override fun decode(text: String): Boolean {
        // Anything from the first '*' onward is dropped before splitting. parts[0] holds the
        // header, which is not checked.
        val parts = text.split("*").first().split(",")
        // A non-numeric code, or one that matches no ReportType value, falls back to SEND.
        type = parts[1].toIntOrNull()?.let { code ->
            ReportType.entries.find { it.value == code }
        } ?: ReportType.SEND
        frequency = parts[2].toIntOrNull() ?: 0
        receiverAddress = parts[3]
        timestamp = LocalDateTime.parseTime(parts[4]).toSystemTimestamp()
        // The hemisphere letter is compared without case, so "n" also counts as north. Any other
        // letter, including an empty one, passes false.
        latitude = (parts[5].toDoubleOrNull() ?: 0.0).ddmmToDegrees()
            .normalizeLatitude(parts[6].contentEquals("N", true), false)
        longitude =
            (parts[7].toDoubleOrNull() ?: 0.0).ddmmToDegrees()
                .normalizeLongitude(parts[8].contentEquals("E", true), false)
        altitude = parts[9].toDoubleOrNull() ?: 0.0
        altitudeUnit = parts[10]
        // Returns true once all eleven positions have been read.
        return true
    }

    /**
     * The altitude unit is folded into line [7], so the eight stored fields print as seven
     * numbered lines.
     */
    override fun toString(): String {
        val typeDescription = "[1] 信息类型(type)=${describe(type)};"
        val frequencyInfo = "[2] 报告频率(frequency)=$frequency 秒;"
        val receiverInfo = "[3] 接收方地址(receiverAddress)=$receiverAddress;"
        val timestampInfo = "[4] 位置报告时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};"
        val latitudeInfo = "[5] 纬度(latitude)=$latitude 度;"
        val longitudeInfo = "[6] 经度(longitude)=$longitude 度;"
        val altitudeInfo = "[7] 高程(altitude)=$altitude $altitudeUnit;"

        return "接收位置报告(BDWAA)\n$typeDescription\n$frequencyInfo\n$receiverInfo\n$timestampInfo\n$latitudeInfo\n$longitudeInfo\n$altitudeInfo\n"
    }
}
