/*
 * Builds and reads the CCSMA text sentence that reads or sets the communication channel, with
 * fields in the order name, mode, channel.
 */
package unnamed

/**
 * 设置或读取通讯链路
 */
data class CommChannelCommand(
    /**
     * [1] 模式 1:设置; 0:读取; 默认读取
     */
    var isSet: Boolean = false,
    /**
     * [2] 通讯链路
     */
    var channel: CommChannel = CommChannel.NET,
) : ProtocolMessage() {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("设置或读取通讯链路(CCSMA)").append('\n')
        sb.append("[1] 是否设置(isSet)=${if (isSet) "设置" else "读取"};").append('\n')
        if (isSet) {
            sb.append("[2] 通讯链路(channel)=${EnumDescriber.describe(channel)};").append('\n')
        }
        return sb.toString()
    }

    /**
     * In read mode the channel slot is empty but its leading comma stays, so the output ends with
     * a comma.
     */
    override fun encode(): String {
        // $CCSMA,
        return "CCSMA," +
                // [1] 模式
                "${isSet.boolToText()}," +
                // [2] 通讯链路
                (if (isSet) channel.value else "")
    }

    override fun parse(str: String): Boolean {
        val messageNoCheck = str.split("*")[0]
        val fields = messageNoCheck.split(",")
        isSet = fields[1].parseBoolean()
        if (isSet) {
            // An unknown channel value returns false after isSet has already been overwritten.
            channel = fields[2].findEntryByValue(CommChannel.entries) ?: return false
        }
        return true
    }
}
