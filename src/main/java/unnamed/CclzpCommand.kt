/*
 * Builds and parses the CCLZP sentence that sets or queries a two-way zero value for a frequency
 * channel. Type, channel and value are comma-separated in that order, and parsing ignores anything
 * after '*'.
 */
package unnamed

/**
 * 指令 - 设置或查询双向零值(CCLZP)
 */
internal data class CclzpCommand(
    /**
     * [1] 指令类型(type)
     */
    var type: CommandType = CommandType.GET,
    /**
     * [2] 频点(channel)
     */
    var channel: Channel2 = Channel2.LF1,
    /**
     * [3] 双向零值(zeroValue)
     */
    var zeroValue: Int = -877410,
) : ProtocolMessage() {
    override fun encode(): String {
        val dataStr = buildString {
            append("CCLZP,")
            append("${type.value},")
            append("${channel.value},")
            append("${zeroValue}")
        }
        return dataStr
    }

    override fun decode(str: String): Boolean {
        val content0 = str.split("*")
        val content = content0[0].split(",")
        // Fields that are not numbers, or that match no entry, fall back to GET and LF1 instead of
        // failing.
        this.type = CommandType.entries.find { it.value == content[1].toIntOrNull() } ?: CommandType.GET
        this.channel = Channel2.entries.find { it.value == content[2].toIntOrNull() } ?: Channel2.LF1
        // An unparsable value becomes 0, not the constructor default.
        this.zeroValue = content[3].toIntOrNull() ?: 0
        return true
    }

    override fun toString(): String {
        val str1 = "[1] 指令类型(type)=" + type.describe + ";"
        val str2 = "[2] 频点(channel)=" + channel.describe + ";"
        val str3 = "[3] 双向零值(zeroValue)=" + zeroValue + ";"
        return "设置或查询双向零值(CCLZP)" + "\n$str1" + "\n$str2" + "\n$str3" + "\n"
    }
}
