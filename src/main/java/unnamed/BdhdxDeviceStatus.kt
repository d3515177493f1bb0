/*
 * Holds a BDHDX device status report and converts it to and from comma-separated text. encode
 * writes the sentence name followed by 19 values, with the beam list always taking exactly ten
 * slots. parse reads the same 20-field layout back and returns false on the first bad field.
 * Because properties are assigned as parsing goes, fields read before a failure keep their new
 * values.
 */
package unnamed

class BdhdxDeviceStatus(
    /** 北斗卡号 */
    var address: String = "",
    /** 绑定ID */
    var bindId: String = "",
    /** 定位模式 */
    var locationMode: LocationMode3 = LocationMode3.BD_RNSS,
    /** 电池电量 */
    var battery: Int = 1,
    /** 电源状态 */
    var powerStatus: PowerStatus2 = PowerStatus2.NORMAL,
    /** 是否开启蓝牙 */
    var bleStatus: Boolean = false,
    /** 响应波束 */
    var responseBeam: Int = 1,
    /** 时差波束 */
    var timeDiffBeam: Int = 1,
    /** 波束功率数值列表 */
    var beamList: Array<Int> = Array(10) { 0 },
    /** 缓存短报文数量 */
    var smsCacheCount: Int = 0,
) : ProtocolMessage() {

    override fun encode(): String {
        val s = StringBuilder()
        s.append("BDHDX,")
        s.append(address).append(",")
        s.append(bindId).append(",")
        s.append(locationMode.value).append(",")
        s.append(battery).append(",")
        s.append(powerStatus.value).append(",")
        s.append(if (bleStatus) 1 else 0).append(",")
        s.append(responseBeam).append(",")
        s.append(timeDiffBeam).append(",")
        // A shorter beamList is padded with 0 and entries past index 9 are dropped, e.g. [5,6]
        // gives "5,6,0,0,0,0,0,0,0,0,".
        for (i in 0 until 10) s.append(if (i < beamList.size) beamList[i] else 0).append(",")
        s.append(smsCacheCount)
        return s.toString()
    }

    override fun parse(str: String): Boolean {
        // The text after '*' is dropped unchecked. Index 0 is the sentence name. Indices up to 19
        // are read, so input with fewer than 20 fields is rejected before any field is assigned.
        val fields = str.split("*")[0].split(",")
        if (fields.size < 20) return false
        address = fields[1]
        // Leading zeros are stripped, so "0012" becomes "12" and "000" becomes empty. encode does
        // not restore them, so re-encoding can differ from the parsed text.
        bindId = fields[2].trimStart('0')
        fields[3].toIntOrNull()?.also {
            // The return inside the lambda exits parse with false when no enum entry has this
            // code. The outer ?: handles text that is not a number.
            locationMode = LocationMode3.entries.find { l -> l.value == it } ?: return false
        } ?: return false
        battery = fields[4].toIntOrNull() ?: return false
        fields[5].toIntOrNull()?.also {
            powerStatus = PowerStatus2.entries.find { l -> l.value == it } ?: return false
        } ?: return false
        // Only 1 means enabled. Any other number, or non-numeric text, gives false instead of
        // rejecting the input.
        bleStatus = fields[6].toIntOrNull()?.let { it == 1 } ?: false
        responseBeam = fields[7].toIntOrNull() ?: return false
        timeDiffBeam = fields[8].toIntOrNull() ?: return false
        // Values go into a fresh array that is assigned only after all ten parse. A bad beam value
        // therefore keeps the old beamList, though the earlier scalar properties are already
        // overwritten.
        val beamList = Array(10) { 0 }
        for (i in 0 until 10) {
            beamList[i] = fields[i+9].toIntOrNull() ?: return false
        }
        this.beamList = beamList
        smsCacheCount = fields[19].toIntOrNull() ?: return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as BdhdxDeviceStatus

        if (address != other.address) return false
        if (bindId != other.bindId) return false
        if (locationMode != other.locationMode) return false
        if (battery != other.battery) return false
        if (powerStatus != other.powerStatus) return false
        if (bleStatus != other.bleStatus) return false
        if (responseBeam != other.responseBeam) return false
        if (timeDiffBeam != other.timeDiffBeam) return false
        // Arrays are compared by content, matching contentHashCode in hashCode, so equal lists
        // give equal hashes.
        if (!beamList.contentEquals(other.beamList)) return false
        if (smsCacheCount != other.smsCacheCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + bindId.hashCode()
        result = 31 * result + locationMode.hashCode()
        result = 31 * result + battery
        result = 31 * result + powerStatus.hashCode()
        result = 31 * result + bleStatus.hashCode()
        result = 31 * result + responseBeam
        result = 31 * result + timeDiffBeam
        result = 31 * result + beamList.contentHashCode()
        result = 31 * result + smsCacheCount
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("设备自检信息(BDHDX)")
            .appendLine("[1] 北斗卡号(address)=${address};")
            .appendLine("[2] 绑定ID(bindId)=${bindId};")
            .appendLine("[3] 定位模式(locationMode)=${locationMode.describe()};")
            .appendLine("[4] 电池电量(battery)=${battery};")
            .appendLine("[5] 电源状态(powerStatus)=${powerStatus.describe()};")
            .appendLine("[6] 是否开启蓝牙(bleStatus)=${ if (bleStatus) "开启" else "关闭" };")
            .appendLine("[7] 响应波束(responseBeam)=${responseBeam};")
            .appendLine("[8] 时差波束(timeDiffBeam)=${timeDiffBeam};")
            .appendLine("[9] 波束功率数值列表(beamList)=${beamList.contentToString()};")
            .appendLine("[10] 缓存短报文数量(smsCacheCount)=${smsCacheCount};")
        return sb.toString()
    }
}
