/*
 * Encodes and parses the CCRMO sentence that sets a protocol's output state and frequency; encode
 * and parse use the same three comma positions after the header.
 */
package unnamed

data class OutputStateCommand(
    var cmdType: String = "",
    var action: OutputMode = OutputMode.OPEN,
    var frequency: Int = 0
) : ProtocolMessage() {

    override fun encode(): String {
        // With cmdType X and frequency 5 this yields CCRMO, X, the action's number, then 5, joined
        // by commas.
        return listOf("CCRMO", cmdType, "${action.value}", "$frequency").joinToString(",")
    }

    override fun parse(str: String): Boolean {
        val fields = str.split("*")[0].split(",")
        cmdType = fields[1]
        action = OutputMode.all().find { it.value == fields[2].toIntOrNull() } ?: OutputMode.OPEN
        frequency = fields[3].toIntOrNull() ?: 0
        return true
    }

    override fun toString(): String {
        return listOf(
            "设置协议输出状态(CCRMO)",
            "[1] 目标协议(cmdType)=$cmdType;",
            "[2] 模式(action)=${EnumDescriber.describe(action)};",
            "[3] 输出频度(frequency)=$frequency 秒;",
            ""
        ).joinToString("\n")
    }
}
