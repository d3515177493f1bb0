/*
 * Converts an alarm-cancel message to and from a "CCNAL,<type>" sentence, reading the type code
 * from the second comma field before any "*".
 */
package unnamed

data class AlarmCancelMessage(
    var type: AlarmType = AlarmType.SOS // 告警类型
) : ProtocolMessage() {
    override fun toSentence(): String {
        return "CCNAL,${type.value}"
    }

    override fun parseSentence(str: String): Boolean {
        val value = str.split("*")[0].split(",")[1].toIntOrNull() ?: return false
        // An unknown code returns false before assigning, so type keeps its previous value.
        type = AlarmType.entries.firstOrNull { it.value == value } ?: return false
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("C3001 解除告警(CCNAL)")
        sb.appendLine("[1] 告警类型(type)=${type.description()};")
        return sb.toString()
    }
}
