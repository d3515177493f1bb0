/*
 * Encodes and parses the CCSWI sentence that reads or sets the card work mode and type, using the
 * same comma positions both ways.
 */
package unnamed

data class CardWorkModeCommand(
    var isSet: Boolean = false, // 0:读取 1:设置
    var mode: CardMode = CardMode.M0,
    var type: CardType = CardType.ZZ
) : ProtocolMessage() {

    override fun encode(): String {
        return listOf(
            "CCSWI",
            if (isSet) "1" else "0",
            mode.value.toString(),
            type.value.toString()
        ).joinToString(",")
    }

    override fun parse(str: String): Boolean {
        // Anything from the first asterisk on is dropped; index 0 is the header and is skipped.
        val fields = str.split("*")[0].split(",")

        // Only a field equal to 1 means set; any other value, including text, reads as false.
        isSet = fields[1].toIntOrNull() == 1
        mode = CardMode.all().find { it.value == fields[2].toIntOrNull() } ?: CardMode.M0
        type = CardType.all().find { it.value == fields[3].toIntOrNull() } ?: CardType.ZZ
        return true
    }

    override fun toString(): String {
        return listOf(
            "查询或设置北斗卡工作模式(CCSWI)",
            "[1] 模式(isSet)=${if (isSet) "设置" else "读取"};",
            "[2] 卡模式(mode)=${EnumDescriber.describe(mode)};",
            "[3] 卡类型(type)=${EnumDescriber.describe(type)};",
            ""
        ).joinToString("\n")
    }
}
