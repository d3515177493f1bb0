/*
 * Reads or sets the device SN through a CCSSN,<mode>,<sn> text message, where the SN is sent and
 * parsed only in set mode.
 */
package unnamed

data class SerialNumberPacket(
    var isSet: Boolean = false,     // false:读取 true:设置   位置:1
    var sn: String = "",            // SN码           位置:2
) : ProtocolMessage() {
    override fun encode(): String = "CCSSN," +
            BoolConverter.boolToText(isSet) + "," +
            if (isSet) sn else ""

    override fun parse(input: String): Boolean {
        val parts = input.split("*")[0].split(",")
        // 3个部分 消息类型 模式 SN码
        if (parts.size != 3) return false
        isSet = BoolConverter.parseBoolean(parts[1])
        // In read mode sn is not touched and keeps its previous value.
        if (isSet) sn = parts[2]
        return true
    }

    override fun toString(): String = buildString {
        "读取或设置SN号(CCSSN)".let { append(it); append('\n') }
        "[1] 模式(isSet)=${if (isSet) "设置" else "读取"};".let { append(it); append('\n') }
        if (isSet) "[2] SN码(sn)=$sn;".let { append(it); append('\n') }
    }
}
