/*
 * Builds and parses the body of a status packet that is declared to BasePacket with type 3 and
 * code 8. buildBody writes the serial number, report type, location, battery, power source, five
 * reserved bits and three health flags as one bit string, then pads it to whole bytes. parseBody
 * walks the same layout with a running bit offset and overwrites the properties. The three health
 * flags are inverted on the wire, where a 0 bit means the component is normal, and both directions
 * must keep that mapping. toString, equals and hashCode all cover the same eight properties.
 */
package unnamed

import kotlin.math.ceil

/**
 * 状态报文
 * @param serialNumber 终端序列号(serialNumber)
 * @param reportType 平安报类型(reportType)
 * @param location 位置信息(location)
 * @param charging 电池供电方式(charging)
 * @param battery 电池电量(battery)
 * @param linkStatus 链路状态是否正常(linkStatus)
 * @param bdAntennaStatus 北斗天线状态是否正常(bdAntennaStatus)
 * @param storageStatus 存储器状态是否正常(storageStatus)
 */
class StatusReport(
    var serialNumber: String = "",
    var reportType: ReportType = ReportType.TIMER,
    var location: GeoLocation = GeoLocation(),
    var charging: Boolean = false,
    var battery: Int = 0,
    var linkStatus: Boolean = false,
    var bdAntennaStatus: Boolean = false,
    var storageStatus: Boolean = false,
) : BasePacket(type = 3, code = 8) {

    /**
     * 构建报文体
     * @return 字节数组
     */
    override fun buildBody(): ByteArray {
        // Fields are joined as '0'/'1' text in wire order, and parseBody reads them back in
        // exactly this order, so reordering here needs the same change there. The finished string
        // is zero-padded to the next multiple of 8 before it becomes bytes.
        val bits = buildString {
            // 1. 终端序列号(serialNumber), 15字节
            val i = serialNumber.padStart(15, '0').encodeSerial()
            // fixLength(15) pins the encoded serial to 15 bytes, the 120 bits that parseBody
            // reads, whatever length padStart produced; padStart only lengthens shorter serials.
            append(i.fixLength(15).toBinaryString())
            // 2. 平安报类型(reportType)
            append(reportType.value.toInt().toByte().toBinaryString())
            // 3. 位置信息(location)
            append(location.toCoordinateString())
            // 4. 电池电量(battery), 7bit
            val str = battery.toByte().toBinaryString().substring(1)
            // The first bit of the byte's string is dropped, leaving 7 bits: 100 gives 01100100,
            // which is appended as 1100100. Values above 127 lose their top bit.
            append(str)
            // 5. 供电方式(charging)
            append(if (charging) "1" else "0")
            // 6. 备用信息(reserved)
            append("0".repeat(5))
            // 7. 存储器状态(storageStatus)
            append(if (storageStatus) "0" else "1")
            // 8. 北斗天线状态(bdAntennaStatus)
            append(if (bdAntennaStatus) "0" else "1")
            // 9. 链路状态(linkStatus)
            append(if (linkStatus) "0" else "1")
        }
        // 末尾补0至8bit的整数倍
        return bits.padEnd(ceil(bits.length / 8.0).toInt() * 8, '0').bitsToBytes()
    }

    /**
     * 解析报文体
     * @param data 字节数组
     * @return 是否解析成功
     */
    override fun parseBody(data: ByteArray): Boolean {
        // The layout is 120+8+106+7+1+5+1+1+1 = 250 bits. When the location supplies the 106 bits
        // that are read here, buildBody pads this to 256 bits, so a full body is 32 bytes and
        // anything shorter is rejected.
        if (data.size < 32) return false
        var offset = 0
        // 15字节serial_number, 对应120bit的data
        serialNumber = data.sub(offset, 120).decodeSerial()
        offset += 120
        // 1字节平安报类型, 对应8bit的data
        val msgType = data.sub(offset, 8).toIntValue()
        offset += 8
        // An unknown report type code fails the whole parse, but serialNumber has already been
        // overwritten by then.
        reportType = ReportType.all().firstOrNull { it.value.toInt() == msgType } ?: return false
        // 位置信息, 对应106bit的data
        val loc = GeoLocation()
        // The location is parsed into a fresh object and assigned only if parsing succeeds, so a
        // failed location parse leaves the previous location in place.
        if (!loc.parseBytes(data.sub(offset, 106))) return false
        location = loc
        offset += 106
        // 电池电量, 对应7bit的data
        battery = data.sub(offset, 7).toIntValue()
        offset += 7
        // A 1 bit means external power, which matches the label that toString prints.
        charging = data.sub(offset, 1).toIntValue() == 1
        offset += 1
        // 跳过5bit备用信息
        offset += 5
        // Inverted flag, as buildBody writes it: a 0 bit means normal.
        storageStatus = data.sub(offset, 1).toIntValue() == 0
        offset += 1
        bdAntennaStatus = data.sub(offset, 1).toIntValue() == 0
        offset += 1
        linkStatus = data.sub(offset, 1).toIntValue() == 0
        return true
    }

    /**
     * 获取报文内容
     * @return 报文内容
     */
    override fun toString(): String = buildString {
        // Lines numbered from [7] follow the text returned by describe(), and the location's own
        // lines are produced by its describe with the tag "9".
        append(describe())
        append("[7] 终端序列号(serialNumber)=$serialNumber;")
        append('\n')
        append("[8] 平安报类型(reportType)=${reportType.describe};")
        append('\n')
        append("[9] 位置信息(location)=")
        append('\n')
        append(location.describe("9"))
        append("[10] 电池供电方式(charging)=${if (charging) "外接供电" else "电池供电"};")
        append('\n')
        append("[11] 电池电量(battery)=$battery%;")
        append('\n')
        append("[12] 链路状态是否正常(linkStatus)=${if (linkStatus) "正常" else "异常"};")
        append('\n')
        append("[13] 北斗天线状态是否正常(bdAntennaStatus)=${if (bdAntennaStatus) "正常" else "异常"};")
        append('\n')
        append("[14] 存储器状态是否正常(storageStatus)=${if (storageStatus) "正常" else "异常"};")
        append('\n')
    }

    /**
     * 判断相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusReport) return false
        // Compares all eight properties; location is compared with GeoLocation's own equals.
        if (serialNumber != other.serialNumber) return false
        if (reportType != other.reportType) return false
        if (location != other.location) return false
        if (charging != other.charging) return false
        if (battery != other.battery) return false
        if (linkStatus != other.linkStatus) return false
        if (bdAntennaStatus != other.bdAntennaStatus) return false
        if (storageStatus != other.storageStatus) return false
        return true
    }

    /**
     * 哈希码
     */
    override fun hashCode(): Int {
        // Hashes the same eight properties that equals compares.
        var result = serialNumber.hashCode()
        result = 31 * result + reportType.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + charging.hashCode()
        result = 31 * result + battery.hashCode()
        result = 31 * result + linkStatus.hashCode()
        result = 31 * result + bdAntennaStatus.hashCode()
        result = 31 * result + storageStatus.hashCode()
        return result
    }
}
