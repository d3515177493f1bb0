/*
 * Represents the CCSBS position-report settings as text. parse reads five comma fields before '*'
 * and returns false on a non-numeric address, frequency or point count, while encode writes the
 * fields back in the same order with the two flags as 1 or 0. Equality and hashing cover all five
 * fields.
 */
package unnamed

/**
 * 设置位置上报(CCSBS)
 *
 * 该结构体定义了用户设置位置上报的参数
 *
 * @property address 目标卡号(须为数字)
 * @property frequency 上报频度(秒)
 * @property pointCount 上报定位点数
 * @property powerSaveMode 是否开启省电模式
 * @property open 是否开启上报
 */
class LocationReportSettings(
    var address: String = "",
    var frequency: Int = 0,
    var pointCount: Int = 0,
    var powerSaveMode: Boolean = false,
    var open: Boolean = false
) : ProtocolMessage() {

    override fun parse(str: String): Boolean {
        val args = str.split("*")
        // Fewer than six comma fields makes the index lookups below throw instead of returning
        // false.
        val cmdParts = args[0].split(",")
        address = cmdParts[1]
        // address is assigned before this check, so a rejected address still replaces the old one
        // while frequency and later fields keep their previous values; toLongOrNull also rejects
        // digit strings too long for a Long, such as 20 digits.
        address.toLongOrNull() ?: return false
        frequency = cmdParts[2].toIntOrNull() ?: return false
        pointCount = cmdParts[3].toIntOrNull() ?: return false
        // Any value other than 1, including 2 or non-numeric text, reads as false rather than
        // failing the parse.
        powerSaveMode = cmdParts[4].toIntOrNull() == 1
        open = cmdParts[5].toIntOrNull() == 1
        return true
    }

    override fun encode(): String {
        return "CCSBS,${address},${frequency},${pointCount},${if (powerSaveMode) 1 else 0},${if (open) 1 else 0}"
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + pointCount.hashCode()
        result = 31 * result + powerSaveMode.hashCode()
        result = 31 * result + open.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationReportSettings) return false

        if (address != other.address) return false
        if (frequency != other.frequency) return false
        if (pointCount != other.pointCount) return false
        if (powerSaveMode != other.powerSaveMode) return false
        if (open != other.open) return false
        return true
    }

    override fun toString(): String {
        val addressStr = "[1] 目标卡号(address)=${address};"
        val frequencyStr = "[2] 上报频度(frequency)=${frequency} 秒;"
        val pointCountStr = "[3] 上报定位点数(pointCount)=${pointCount} 个;"
        val powerSaveModeStr = "[4] 是否开启省电模式(isPowerSaveMode)=${powerSaveMode};"
        val openStr = "[5] 是否开启上报(isOpen)=${open};"
        return buildString {
            appendLine("设置位置上报(CCSBS)")
            appendLine(addressStr)
            appendLine(frequencyStr)
            appendLine(pointCountStr)
            appendLine(powerSaveModeStr)
            appendLine(openStr)
        }
    }
}
