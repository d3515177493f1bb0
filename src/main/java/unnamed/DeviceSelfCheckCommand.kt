/*
 * Represents the BDICI device self-check sentence with eight fields: address, serial number,
 * broadcast address, user characteristic, frequency, level, encryption flag and user count. encode
 * writes them comma-separated in that order after the BDICI tag. decode reads them back by
 * position from the text before the first '*'. equals, hashCode and toString cover the same eight
 * fields.
 */
package unnamed

class DeviceSelfCheckCommand(
    var address: String = "",
    var serialNumber: String = "",
    var broadcastAddress: String = "",
    var characteristics: UserCharacteristic = UserCharacteristic.C0,
    var frequency: Int = 0,
    var level: Int = 0,
    var encrypted: Boolean = false,
    var userCount: Int = 0,
) : ProtocolMessage() {

    override fun encode(): String {
        return buildString {
            append("BDICI,")
            append(address)
            append(",")
            append(serialNumber)
            append(",")
            append(broadcastAddress)
            append(",")
            // The characteristic is written as its numeric value converted to Int, and decode
            // matches that number against each UserCharacteristic entry.
            append(characteristics.value.toInt())
            append(",")
            append(frequency)
            append(",")
            append(level)
            append(",")
            // Encryption is a single letter, E when encrypted and N otherwise; decode treats e or
            // E as encrypted and anything else as not.
            append(if (encrypted) "E" else "N")
            append(",")
            append(userCount)
        }
    }

    override fun decode(str: String): Boolean {
        // Fields are read at indexes 1 to 8, so a sentence with fewer than nine comma parts throws
        // IndexOutOfBoundsException; any '*' checksum tail is dropped first.
        val parts = str.split("*")[0].split(",")
        address = parts[1]
        serialNumber = parts[2]
        broadcastAddress = parts[3]
        // A non-numeric field, or a number matching no entry, falls back to C3 rather than to the
        // C0 constructor default.
        characteristics =
            parts[4].toIntOrNull()?.let {
                UserCharacteristic.entries.find { characteristic -> characteristic.value.toInt() == it }
            } ?: UserCharacteristic.C3
        // A non-numeric frequency, level or user count becomes 0.
        frequency = parts[5].toIntOrNull() ?: 0
        level = parts[6].toIntOrNull() ?: 0
        encrypted = parts[7].equals("E", ignoreCase = true)
        userCount = parts[8].toIntOrNull() ?: 0
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSelfCheckCommand) return false

        if (address != other.address) return false
        if (serialNumber != other.serialNumber) return false
        if (broadcastAddress != other.broadcastAddress) return false
        if (characteristics != other.characteristics) return false
        if (frequency != other.frequency) return false
        if (level != other.level) return false
        if (encrypted != other.encrypted) return false
        if (userCount != other.userCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + broadcastAddress.hashCode()
        result = 31 * result + characteristics.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + encrypted.hashCode()
        result = 31 * result + userCount.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("设备自检(BDICI)").append('\n')
            append("[1] 北斗卡号(address)=$address;").append('\n')
            append("[2] 序列号(serialNumber)=$serialNumber;").append('\n')
            append("[3] 通播地址(broadcastAddress)=$broadcastAddress;").append('\n')
            append("[4] 用户特征(characteristics)=${EnumDescriber.describe(characteristics)};").append('\n')
            append("[5] 服务频度(frequency)=$frequency 秒;").append('\n')
            append("[6] 通讯等级(level)=$level;").append('\n')
            append("[7] 是否加密(isEncrypt)=${if (encrypted) "加密" else "非加密"};").append('\n')
            append("[8] 下属用户(userCount)=$userCount 个;").append('\n')
        }
    }
}
