/*
 * Converts the BDIBD inbound feedback sentence to and from its fields; encode writes eight
 * comma-separated fields headed by BDIBD, parse reads positions 1 to 7 back, and toString shows
 * them as numbered, labelled lines.
 */
package unnamed

data class InboundFeedback(
    var week: Int = 0,
    var second: Double = 0.0,
    var channel: Channel4 = Channel4.LF1,
    var sendAddress: String = "",
    var serial: Int = 0,
    var receiveAddress: String = "",
    var type: EntryType = EntryType.COMMUNICATION
) : ProtocolMessage() {

    override fun encode(): String {
        val fields = listOf(
            "BDIBD",
            "$week",
            "$second",
            "${channel.value}",
            sendAddress,
            "$serial",
            receiveAddress,
            "${type.value}"
        )
        return fields.joinToString(",", postfix = "") // 拼接结果
    }

    override fun parse(str: String): Boolean {
        // Text after the first asterisk is ignored.
        val commandPart = str.split("*")[0]
        val fields = commandPart.split(",")
        // Numeric fields that do not parse become 0, so a week of "abc" reads as 0.
        week = fields[1].toIntOrNull() ?: 0
        second = fields[2].toDoubleOrNull() ?: 0.0
        channel = Channel4.all().find { it.value == fields[3].toIntOrNull() } ?: Channel4.LF1
        // Addresses are taken verbatim, so an empty field stays an empty string.
        sendAddress = fields[4]
        serial = fields[5].toIntOrNull() ?: 0
        receiveAddress = fields[6]
        type = EntryType.all().find { it.value == fields[7].toIntOrNull() } ?: EntryType.COMMUNICATION
        return true
    }

    override fun toString(): String {
        return "入站反馈信息(BDIBD)\n" + listOf(
            "[1] 入站周计数(week)=$week;",
            "[2] 入站周内秒(second)=$second 秒;",
            "[3] 入站频点(channel)=${EnumDescriber.describe(channel)};",
            "[4] 发信方地址(sendAddress)=$sendAddress;",
            "[5] 入站序号(serial)=$serial;",
            "[6] 收信方地址(receiveAddress)=$receiveAddress;",
            "[7] 入站类型(type)=${EnumDescriber.describe(type)};"
        ).joinToString("\n", postfix = "\n")
    }
}
