/*
 * Converts a CCEPQ text sentence with eleven comma-separated fields to and from these properties.
 * encode writes the fields in a fixed order, with enums written by their value. decode drops text
 * from the first '*', splits on commas and reads indexes 1 to 11 by position. Numbers are mapped
 * back to enum entries, and decode falls back to a default when a field does not parse or matches
 * no entry. equals, hashCode and toString each cover all eleven fields.
 */
package unnamed

/**
 * 应急搜救与定位报告申请
 *
 * @param address 收信方地址
 * @param mode 定位报告模式
 * @param channel 入站频点
 * @param inboundSpeed 入站速率
 * @param emergencyTag 紧急标识
 * @param altitude 高程
 * @param searchAndRescueType 搜救类型
 * @param frequency 频度
 * @param inboundPower 入站功率
 * @param contentLength 搜救业务数据或状态数据长度（单位：bit）
 * @param content 搜救业务数据或状态数据
 */
class RescueReportMessage(
    var address: String = "",
    var mode: PositionReportMode = PositionReportMode.NORMAL,
    var channel: Channel7 = Channel7.AUTO,
    var inboundSpeed: InboundSpeed = InboundSpeed.L1,
    var emergencyTag: EmergencyTag = EmergencyTag.STANDARD_POSITIONING_REPORT,
    var altitude: Double = 0.0,
    var searchAndRescueType: SearchRescueType = SearchRescueType.NONE,
    var frequency: Int = 0,
    var inboundPower: Int = 100,
    var contentLength: Int = 0,
    var content: String = ""
) : ProtocolMessage() {

    /**
     * altitude is written with Double's default text, so 0.0 becomes "0.0" and 12.5 becomes
     * "12.5". address and content go in unchanged, so a ',' in either would shift every later
     * field on decode.
     */
    override fun encode() = "CCEPQ" +
            ',' + address +
            ',' + mode.value +
            ',' + channel.value +
            ',' + inboundSpeed.value +
            ',' + emergencyTag.value +
            ',' + altitude +
            ',' + searchAndRescueType.value +
            ',' + frequency +
            ',' + inboundPower +
            ',' + contentLength +
            ',' + content

    override fun decode(str: String): Boolean {
        // decode needs at least twelve fields after the split, or the indexing throws; the tag at
        // index 0 is not checked.
        val array = str.split('*')[0].split(',')

        this.address = array[1]

        // The numeric text is looked up among the entries' values. Text such as "abc", or a number
        // that no entry uses, falls back to NORMAL. Indexes 3, 4, 5 and 7 follow the same pattern
        // with their own defaults.
        this.mode = PositionReportMode.entries.firstOrNull { it.value == array[2].toIntOrNull() }
            ?: PositionReportMode.NORMAL

        this.channel = Channel7.entries.firstOrNull { it.value == array[3].toIntOrNull() } ?: Channel7.AUTO

        this.inboundSpeed = InboundSpeed.entries.firstOrNull { it.value == array[4].toIntOrNull() }
            ?: InboundSpeed.L1

        this.emergencyTag = EmergencyTag.entries.firstOrNull { it.value == array[5].toIntOrNull() }
            ?: EmergencyTag.STANDARD_POSITIONING_REPORT

        // Non-numeric altitude, frequency and contentLength text all decode as 0.
        this.altitude = array[6].toDoubleOrNull() ?: 0.0

        this.searchAndRescueType =
            SearchRescueType.entries.firstOrNull { it.value == array[7].toIntOrNull() } ?: SearchRescueType.NONE

        this.frequency = array[8].toIntOrNull() ?: 0

        // A non-numeric power decodes as 0, although a newly constructed message defaults
        // inboundPower to 100.
        this.inboundPower = array[9].toIntOrNull() ?: 0

        this.contentLength = array[10].toIntOrNull() ?: 0

        // content is taken as written and is not checked against contentLength.
        this.content = array[11]

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != RescueReportMessage::class.java) return false

        other as RescueReportMessage

        if (address != other.address) return false
        if (mode != other.mode) return false
        if (channel != other.channel) return false
        if (inboundSpeed != other.inboundSpeed) return false
        if (emergencyTag != other.emergencyTag) return false
        if (altitude.compareTo(other.altitude) != 0) return false
        if (searchAndRescueType != other.searchAndRescueType) return false
        if (frequency != other.frequency) return false
        if (inboundPower != other.inboundPower) return false
        if (contentLength != other.contentLength) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + inboundSpeed.hashCode()
        result = 31 * result + emergencyTag.hashCode()
        result = 31 * result + altitude.hashCode()
        result = 31 * result + searchAndRescueType.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + inboundPower.hashCode()
        result = 31 * result + contentLength.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("应急搜救与定位报告申请(CCEPQ)")
        sb.append("[1] 收信方地址(address)=$address;").appendLine()
        sb.append("[2] 定位报告模式(mode)=${describe(mode)};").appendLine()
        sb.append("[3] 入站频点(channel)=${describe(channel)};").appendLine()
        sb.append("[4] 入站速率(inboundSpeed)=${describe(inboundSpeed)};").appendLine()
        sb.append("[5] 紧急标识(emergencyTag)=${describe(emergencyTag)};").appendLine()
        sb.append("[6] 高程(altitude)=$altitude 米;").appendLine()
        sb.append("[7] 搜救类型(searchAndRescueType)=${describe(searchAndRescueType)};").appendLine()
        sb.append("[8] 频度(frequency)=$frequency 秒;").appendLine()
        sb.append("[9] 入站功率(inboundPower)=$inboundPower;").appendLine()
        sb.append("[10] 搜救业务数据或状态数据长度(contentLength)=$contentLength bits;").appendLine()
        sb.append("[11] 搜救业务数据或状态数据(content)=${content};").appendLine()
        return sb.toString()
    }
}
