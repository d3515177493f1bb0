/*
 * Holds a device battery report (tag BDPOW) and converts it between its comma-separated text form
 * and typed fields. parse reads the six values after the tag and fills the mutable properties.
 * toCommand writes those properties back in the same order. equals and hashCode cover all six
 * fields, so a parsed message compares equal to the one that produced its text.
 */
package unnamed

class BatteryStatus(// 电池电量 范围 0-100
        var battery: Int = 0,
        // 电源状态
        var powerStatus: PowerStatus = PowerStatus.NORMAL,
        // 充电电流 单位 mA
        var chargingCurrent: Int = 0,
        // 电池电压 单位 mV
        var batteryVoltage: Int = 0,
        // 电池电流 单位 mA
        var batteryCurrent: Int = 0,
        // 电池健康 0-100
        var batteryHealth: Int = 0,
) : ProtocolMessage() {

    @Throws(Exception::class)
    override fun parse(str: String): Boolean {

        // Everything from the first '*' on is dropped before splitting, so a checksum suffix is
        // ignored. Exactly seven fields are required: the tag at index 0 and the six values at
        // indexes 1 to 6.
        val split = str.split("*")[0].split(",")
        if (split.size != 7) {
            return false
        }
        // Fields are assigned one by one, so a later failure returns false after earlier
        // properties have already been overwritten.
        battery = split[1].toIntOrNull() ?: return false
        if (battery !in 0..100) {
            return false
        }

        powerStatus = BoolConverter.findEntryByValue(split[2], PowerStatus.entries)
                ?: return false

        // The three current and voltage values have no range check, so negative numbers such as
        // -200 are accepted.
        chargingCurrent = split[3].toIntOrNull() ?: return false

        batteryVoltage = split[4].toIntOrNull() ?: return false
        batteryCurrent = split[5].toIntOrNull() ?: return false
        batteryHealth = split[6].toIntOrNull() ?: return false
        if (batteryHealth !in 0..100) {
            return false
        }
        return true
    }

    override fun toCommand(): String {
        // Example: battery 80, voltage 4100 and health 95 appear as
        // "BDPOW,80,<status>,<charge>,4100,<current>,95", with no '*' suffix.
        return "BDPOW,${battery},${powerStatus.value},${chargingCurrent},${batteryVoltage},${batteryCurrent},${batteryHealth}"
    }


    override fun toString(): String {
        return """设备电池状态信息输出(BDPOW)
[1] 电池电量(battery)=$battery%;
[2] 电源状态(powerStatus)=${powerStatus.describe()};
[3] 充电电流(chargingCurrent)=${chargingCurrent}mA;
[4] 电池电压(batteryVoltage)=${batteryVoltage}mV;
[5] 电池电流(batteryCurrent)=${batteryCurrent}mA;
[6] 电池健康(batteryHealth)=${batteryHealth}%;
"""
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatteryStatus) return false

        if (battery != other.battery) return false
        if (powerStatus != other.powerStatus) return false
        if (chargingCurrent != other.chargingCurrent) return false
        if (batteryVoltage != other.batteryVoltage) return false
        if (batteryCurrent != other.batteryCurrent) return false
        if (batteryHealth != other.batteryHealth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = battery.hashCode()
        result = 31 * result + powerStatus.hashCode()
        result = 31 * result + chargingCurrent.hashCode()
        result = 31 * result + batteryVoltage.hashCode()
        result = 31 * result + batteryCurrent.hashCode()
        result = 31 * result + batteryHealth.hashCode()
        return result
    }
}
