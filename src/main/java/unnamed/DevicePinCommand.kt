/*
 * Builds a CCPIN request from the operation's numeric value and the pin, and parses a reply of the
 * same comma-separated shape back into these two properties.
 */
package unnamed

/**
 * 设备锁码处理(CCPIN)
 *
 * @property type 工作模式
 * @property pin 锁码
 */
data class DevicePinCommand(
    var type: PinOperation = PinOperation.CHECK,
    var pin: String = ""
) : ProtocolMessage() {

    override fun toRequestString(): String = "CCPIN,${type.value},${pin}"

    override fun parseResponse(str: String): Boolean {
        val SplitStrings = str.split("*")[0].split(",")
        // Field 1 must be an integer equal to some PinOperation value; otherwise false is returned
        // and type and pin keep their old values, so "CCPIN,x,1234" fails.
        val value = SplitStrings[1].toIntOrNull()
        if (value != null) {
            type = PinOperation.entries.find { it.value == value } ?: return false
            pin = SplitStrings[2]
        } else {
            return false
        }
        return true
    }

    override fun toString(): String {
        var index = 0
        val str1 = "[${++index}] 工作模式(type)=${type.describe()};"
        val str2 = "[${++index}] 锁码(pin)=${pin};"
        return "设备锁码处理(CCPIN)\n$str1\n$str2\n"
    }

}
