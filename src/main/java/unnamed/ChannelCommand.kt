/*
 * Holds the BDLFN result of reading or setting the channel. parse fills success, channel and
 * failure text from the comma fields before '*', and encode writes them back in the same order,
 * with success as 1 or 0 and the channel as its value's toInt(). Input with fewer than four fields
 * throws instead of returning false.
 */
package unnamed

/**
 * 读取或设置通讯频点结果(BDLFN)
 *
 * 该命令用于设置或读取芯片通讯频点
 *
 * @property success 是否执行成功
 * @property channel 通讯频点
 * @property failMsg 失败原因
 */
class ChannelCommand(
    var success: Boolean = false,
    var channel: Channel7 = Channel7.LF2,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun parse(str: String): Boolean {
        val args = str.split("*")[0].split(",")
        success = BoolConverter.parseBoolean(args[1])
        // An unmatched channel value falls back to LF2, the same as the default, so parse still
        // returns true and an unknown channel looks the same as LF2 afterwards.
        channel = BoolConverter.findEntryByValue(args[2], Channel7.entries) ?: Channel7.LF2
        failMsg = args[3]
        return true
    }

    override fun encode(): String {
        return "BDLFN,${if (success) 1 else 0},${channel.value.toInt()},${failMsg}"
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelCommand) return false

        if (success != other.success) return false
        if (channel != other.channel) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun toString(): String {
        val successValue = if (success) "成功" else "失败"
        val successStr = "[1] 是否执行成功(isSuccess)=$successValue;"
        val channelStr = "[2] 通讯频点(channel)=${channel.toDisplayString()};"
        val failMsgStr = "[3] 失败原因(failMsg)=$failMsg;"
        return buildString {
            appendLine("读取或设置通讯频点结果(BDLFN)")
            appendLine(successStr)
            appendLine(channelStr)
            appendLine(failMsgStr)
        }
    }
}
