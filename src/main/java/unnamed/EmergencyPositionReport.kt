/*
 * Holds one emergency search-and-rescue position report and converts it to and from a
 * comma-separated sentence headed BDEPI. encode() writes the fields in a fixed order, turning the
 * millisecond timestamp into formatted time and each signed coordinate into a clamped ddmm value
 * plus a hemisphere letter. decode() reads the same positions back and falls back to defaults for
 * unparsable numbers and codes. toString() renders a numbered, human-readable listing.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime

/**
 * 应急搜救和定位报告信息
 */
data class EmergencyPositionReport(
    /**
     * 发信方卡号
     */
    var sendAddress: String = "",

    /**
     * 收信方卡号
     */
    var receiveAddress: String = "",

    /**
     * 接收频点
     */
    var channel: Channel = Channel.S2C,

    /**
     * 紧急标识
     */
    var emergencyTag: EmergencyTag = EmergencyTag.STANDARD_POSITIONING_REPORT,

    /**
     * 定位报告模式
     */
    var mode: PositionReportMode = PositionReportMode.NORMAL,

    /**
     * 时间戳
     * 单位：毫秒
     */
    var timestamp: Long = 0L,

    /**
     * 经度
     * 单位：度，西经为负
     */
    var longitude: Double = 0.0,

    /**
     * 纬度
     * 单位：度，南纬为负
     */
    var latitude: Double = 0.0,

    /**
     * 高程
     */
    var altitude: Double = 0.0,

    /**
     * 高程单位
     */
    var altitudeUnit: String = "M",

    /**
     * 高程异常
     */
    var altitudeUnusual: Double = 0.0,

    /**
     * 高程异常单位
     */
    var altitudeUnusualUnit: String = "M",

    /**
     * 精度指示
     */
    var accuracyLevel: Int = 1,

    /**
     * 多解值
     */
    var multivalued: Int = 1,

    /**
     * 救援业务子类型
     */
    var rescueSubtype: Int = 1,

    /**
     * 搜救中心指示类型
     */
    var searchAndRescueType: SearchRescueType = SearchRescueType.NONE,

    /**
     * 搜救业务数据或状态数据长度
     * 单位：bit
     */
    var contentLength: Int = 0,

    /**
     * 搜救业务或状态数据
     */
    var content: String = "",
) : ProtocolMessage() {

    override fun encode(): String {
        // The order here must match the indices decode reads: index 0 is the header, 1 to 20 are
        // the fields in declaration order, and each hemisphere letter sits right after its
        // coordinate. A value of exactly zero is written as E or N.
        return "BDEPI," +
                "${sendAddress}," +
                "${receiveAddress}," +
                "${channel.value}," +
                "${emergencyTag.value}," +
                "${mode.value}," +
                "${timestampToSystemDateTime(timestamp).formatTimeMillis()}," +
                "${degreesToDdmm(clampLongitude(longitude)).format(2)}," +
                "${if (longitude >= 0) "E" else "W"}," +
                "${degreesToDdmm(clampLatitude(latitude)).format(2)}," +
                "${if (latitude >= 0) "N" else "S"}," +
                "${altitude}," +
                "${altitudeUnit}," +
                "${altitudeUnusual}," +
                "${altitudeUnusualUnit}," +
                "${accuracyLevel}," +
                "${multivalued}," +
                "${rescueSubtype}," +
                "${searchAndRescueType.value}," +
                "${contentLength}," +
                "${content}"
    }

    /**
     * Returns true once every field is assigned. Fewer than 21 comma-separated items makes an
     * index access throw instead of returning false.
     */
    override fun decode(str: String): Boolean {
        // 分割数据和校验
        val split = str.split("*")
        // Only the text before the first '*' is parsed, so a trailing checksum is dropped and not
        // checked here.
        val dataList = split[0].split(",")

        // 解析数据
        sendAddress = dataList[1]
        receiveAddress = dataList[2]
        // Enum codes are matched by numeric value. A non-number or an unknown code falls back to
        // the default, so these fields never make decode fail.
        channel = Channel.entries.find { it.value == dataList[3].toIntOrNull() } ?: Channel.S2C
        emergencyTag = EmergencyTag.entries.find { it.value == dataList[4].toIntOrNull() }
            ?: EmergencyTag.STANDARD_POSITIONING_REPORT
        mode = PositionReportMode.all().find { it.value == dataList[5].toIntOrNull() } ?: PositionReportMode.NORMAL
        // Unlike the numeric fields, the time field has no fallback default; parseTimeMillis
        // receives the raw text.
        timestamp = LocalDateTime.parseTimeMillis(dataList[6]).toSystemTimestamp()
        // A missing or bad number becomes 0.0 before conversion. "E" in any case counts as east,
        // and any other letter, including an empty field, sets the west flag.
        longitude = normalizeLongitude(
            ddmmToDegrees(dataList[7].toDoubleOrNull() ?: 0.0), dataList[8].contentEquals("E", ignoreCase = true), false
        )
        // Same rule as longitude: "N" in any case means north, and anything else is treated as
        // south.
        latitude = normalizeLatitude(
            ddmmToDegrees(dataList[9].toDoubleOrNull() ?: 0.0), dataList[10].contentEquals("N", ignoreCase = true), false
        )
        // Unparsable numbers take the constructor defaults: 0.0 for altitudes, 1 for accuracy,
        // multivalue and subtype, and 0 for content length.
        altitude = dataList[11].toDoubleOrNull() ?: 0.0
        // Unit strings are stored as received and may be empty.
        altitudeUnit = dataList[12]
        altitudeUnusual = dataList[13].toDoubleOrNull() ?: 0.0
        altitudeUnusualUnit = dataList[14]
        accuracyLevel = dataList[15].toIntOrNull() ?: 1
        multivalued = dataList[16].toIntOrNull() ?: 1
        rescueSubtype = dataList[17].toIntOrNull() ?: 1
        searchAndRescueType = SearchRescueType.entries.find { it.value == dataList[18].toIntOrNull() }
            ?: SearchRescueType.NONE
        contentLength = dataList[19].toIntOrNull() ?: 0
        // Content is taken as it is, and contentLength is not compared with its actual size.
        content = dataList[20]

        return true
    }

    /**
     * Lines are numbered through item++, so adding or removing a line renumbers every line after
     * it. Enum fields print their des text rather than their code.
     */
    override fun toString(): String {
        var item = 1
        var str = "应急搜救和定位报告信息(BDEPI)\n"
        str += "[${item++}] 发信方卡号(sendAddress)=${sendAddress};\n"
        str += "[${item++}] 收信方卡号(receiveAddress)=${receiveAddress};\n"
        str += "[${item++}] 接收频点(channel)=${channel.des};\n"
        str += "[${item++}] 紧急标识(emergencyTag)=${emergencyTag.des};\n"
        str += "[${item++}] 定位报告模式(mode)=${mode.des};\n"
        // The timestamp is shown both as raw milliseconds and as the converted system date-time.
        str += "[${item++}] 时间戳(timestamp)=${timestamp} 毫秒, ${timestampToSystemDateTime(timestamp)};\n"
        str += "[${item++}] 经度(longitude)=${longitude} 度;\n"
        str += "[${item++}] 纬度(latitude)=${latitude} 度;\n"
        str += "[${item++}] 高程(altitude)=${altitude} ${altitudeUnit};\n"
        str += "[${item++}] 高程异常(altitudeUnusual)=${altitudeUnusual} ${altitudeUnusualUnit};\n"
        str += "[${item++}] 精度指示(accuracyLevel)=${accuracyLevel};\n"
        str += "[${item++}] 多解值(multivalued)=${multivalued};\n"
        str += "[${item++}] 救援业务子类型(rescueSubtype)=${rescueSubtype};\n"
        str += "[${item++}] 搜救中心指示类型(searchAndRescueType)=${searchAndRescueType.des};\n"
        str += "[${item++}] 搜救业务数据或状态数据长度(contentLength)=${contentLength} bits;\n"
        str += "[${item++}] 搜救业务数据或状态数据(content)=${content};\n"
        return str
    }
}
