/*
 * Models the CCRMO sentence that sets a protocol's output state from a target protocol name, an
 * action code and an output interval in seconds. encode joins these after the CCRMO header with
 * commas. decode reads them back from fields 1 to 3, and toString labels each one.
 */
package unnamed

class CcrmoCommand(
    var cmdType: String = "",
    var action: CcrmoAction = CcrmoAction.OPEN,
    var frequency: Int = 0
) : ProtocolMessage() {
    /**
     * An empty cmdType still keeps its field, so an action value v with frequency 5 gives
     * "CCRMO,,v,5".
     */
    override fun encode(): String {
        return sequenceOf(
            "CCRMO",
            cmdType,
            action.value.toString(),
            frequency.toString(),
        ).joinToString(",")
    }

    override fun decode(str: String): Boolean {
        val data = str.split("*")[0].split(",")
        // The protocol name is taken as text without any check.
        cmdType = data[1]
        // An unmatched action code falls back to OPEN and a non-numeric frequency to 0, so decode
        // returns true whenever it does not throw.
        action = CcrmoAction.entries.find { it.value == data[2].toIntOrNull() } ?: CcrmoAction.OPEN
        frequency = data[3].toIntOrNull() ?: 0
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CcrmoCommand) return false

        if (cmdType != other.cmdType) return false
        if (action != other.action) return false
        if (frequency != other.frequency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cmdType.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + frequency.hashCode()
        return result
    }

    override fun toString(): String {
        val descTitle = "设置协议输出状态(CCRMO)"
        val descCmdType = "[1] 目标协议(cmdType)=$cmdType;"
        val descAction = "[2] 模式(action)=${EnumDescriber.describe(action)};"
        val descFrequency = "[3] 输出频度(frequency)=$frequency 秒;"

        return sequenceOf(
            descTitle, descCmdType, descAction, descFrequency,
        ).joinToString("\n", postfix = "\n")
    }
}
