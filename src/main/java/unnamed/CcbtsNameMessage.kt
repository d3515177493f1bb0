/*
 * Turns a Bluetooth name setting into a comma-separated CCBTS text command and reads such a
 * command back into deviceType and deviceName. The type goes out as its numeric value and parse
 * maps that number back to a BleDeviceType entry.
 */
package unnamed

/**
 * @className CcbtsNameMessage
 * @description 设置蓝牙名称
 **/
class CcbtsNameMessage @JvmOverloads constructor(
    type: BleDeviceType = BleDeviceType.BLE,
    name: String = "",
): ProtocolMessage() {

    // 设备类型
    var deviceType = type

    // 蓝牙名称
    var deviceName = name

    override fun buildCommand(): String {
        val sb = StringBuilder()
        sb.append("CCBTS,")
        sb.append(deviceType.value.toInt())
        sb.append(",")
        sb.append(deviceName)
        return sb.toString()
    }

    override fun parse(
        str: String,
    ): Boolean {
        // Anything from the first '*' on is dropped before splitting, so "CCBTS,1,Dev*XX" gives
        // the fields CCBTS, 1 and Dev: the type becomes the entry whose value is 1 and the name
        // becomes Dev.
        val content = str.split("*")[0]
        return content.split(",").let { list ->
            deviceType = list[1].toIntOrNull()?.let {
                BleDeviceType.entries.find { type -> type.value.toInt() == it }
            } ?: return false
            deviceName = list[2]
            return true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CcbtsNameMessage) return false

        if (this.deviceType != other.deviceType) return false
        return this.deviceName == other.deviceName
    }

    override fun hashCode(): Int {
        var hash = deviceType.hashCode()
        hash = 31 * hash + deviceName.hashCode()
        return hash
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("设置蓝牙名称(CCBTS)").append('\n')
        sb.append("[1] 设备类型(type)=${deviceType.toDisplayName()};").append('\n')
        sb.append("[2] 蓝牙名称(name)=${deviceName};").append('\n')
        return sb.toString()
    }
}
