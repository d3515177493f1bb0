/*
 * Holds one GGA position fix and converts it to and from a comma-separated "BDGGA" sentence.
 * toSentence writes the time, latitude and longitude through degreesToDdmm with hemisphere
 * letters, then the remaining fields in a fixed order. parseSentence reads the same positions
 * back, turning unparsable numbers into zero and an unknown status into S0.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime

data class GgaPosition(
    var timestamp: Long = 0L,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var status: FixStatus = FixStatus.S0,
    var satelliteCount: Int = 0, // 参与定位的星数
    var hdop: Float = 0f, // hdop 因子
    var altitude: Double = 0.0, // 大地高程
    var altitudeUnit: String = "M", // "M"
    var altitudeUnusual: Double = 0.0, // CGS-2000 高程异常
    var altitudeUnusualUnit: String = "M",
    var diffData: Int = 0, // 差分数据龄期
    var diffId: Double = 0.0, // 差分站台ID号
    var vdop: Double = 0.0 // vdop
) : ProtocolMessage() {
    override fun toSentence(): String {
        // Field positions match the indexes parseSentence reads: 1 time, 2–3 latitude and
        // hemisphere, 4–5 longitude and hemisphere, 6 status, then 7–15 in declaration order. A
        // latitude or longitude of exactly 0 is written with "S" or "W", because only values above
        // 0 get "N" or "E".
        return "BDGGA," +
                "${timestamp.timestampToSystemDateTime().formatTimeMillis()}," +
                "${degreesToDdmm(clampLatitude(latitude)).format(2)}," +
                "${if (latitude > 0) "N" else "S"}," +
                "${degreesToDdmm(clampLongitude(longitude)).format(2)}," +
                "${if (longitude > 0) "E" else "W"}," +
                "${status.value}," +
                "$satelliteCount," +
                "$hdop," +
                "$altitude," +
                "$altitudeUnit," +
                "$altitudeUnusual," +
                "$altitudeUnusualUnit," +
                "$diffData," +
                "$diffId," +
                "$vdop"
    }

    override fun parseSentence(str: String): Boolean {
        val fields = str.split("*")[0].split(",")
        timestamp = LocalDateTime.parseTimeMillis(fields[1]).toSystemTimestamp()
        // Only "N", in any case, marks the north hemisphere. Any other letter, including an empty
        // field, is passed as not north, and an unparsable value becomes 0.0 before conversion.
        latitude = normalizeLatitude(
            ddmmToDegrees(fields[2].toDoubleOrNull() ?: 0.0), fields[3].contentEquals("N", true), false
        )
        longitude = normalizeLongitude(
            ddmmToDegrees(fields[4].toDoubleOrNull() ?: 0.0), fields[5].contentEquals("E", true), false
        )
        // A missing, non-numeric or unlisted status code falls back to S0 rather than failing.
        status = FixStatus.entries.firstOrNull { it.value == fields[6].toIntOrNull() } ?: FixStatus.S0
        satelliteCount = fields[7].toIntOrNull() ?: 0
        hdop = fields[8].toFloatOrNull() ?: 0f
        altitude = fields[9].toDoubleOrNull() ?: 0.0
        // Unit fields are copied as given, even when they are empty.
        altitudeUnit = fields[10]
        altitudeUnusual = fields[11].toDoubleOrNull() ?: 0.0
        altitudeUnusualUnit = fields[12]
        diffData = fields[13].toIntOrNull() ?: 0
        diffId = fields[14].toDoubleOrNull() ?: 0.0
        // Sentences that end after the 15th field still parse, and vdop then keeps its previous
        // value.
        if (fields.size > 15) {
            vdop = fields[15].toDoubleOrNull() ?: 0.0
        }
        // Returns true once every field is read. Bad numeric values are replaced by defaults and
        // are never reported as failure.
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("定位数据(BDGGA)")
        sb.appendLine("[1] 定位时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};")
        sb.appendLine("[2] 纬度(latitude)=$latitude 度;")
        sb.appendLine("[3] 经度(longitude)=$longitude 度;")
        sb.appendLine("[4] 状态指示(status)=${status.description()};")
        sb.appendLine("[5] 参与定位卫星数(satelliteCount)=$satelliteCount;")
        sb.appendLine("[6] HDOP值(HDOP)=$hdop;")
        sb.appendLine("[7] 天线大地高(altitude)=$altitude $altitudeUnit;")
        sb.appendLine("[8] CGS-2000 高程异常(altitudeUnusual)=$altitudeUnusual $altitudeUnusualUnit;")
        sb.appendLine("[9] 差分数据龄期(diffData)=$diffData;")
        sb.appendLine("[10] 差分站台ID号(diffId)=$diffId;")
        sb.appendLine("[11] VDOP值(VDOP)=$vdop;")
        return sb.toString()
    }
}
