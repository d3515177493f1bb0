/*
 * Encodes and decodes the CCLFN message that reads or sets the communication channel. encode
 * writes mode 1 with the channel value, or mode 0 with an empty channel field. decode reverses
 * this from the text before the first '*'.
 */
package unnamed

/**
 * 功能：讀取或設置通訊頻點(CCLFN)\n
 * 描述：讀取或設置通訊頻點\n
 *
 * @param isSet 模式(isSet[boolean])\n
 * @param channel 通訊頻點(channel[枚舉])\n
 */
data class ChannelMessage(
    var isSet: Boolean = false,
    var channel: Channel2 = Channel2.LF2,
) : ProtocolMessage() {
    override fun encode(): String {
        return "CCLFN," + "${if (isSet) 1 else 0}," +
                (if (isSet) channel.value.toString() else "")
    }

    override fun decode(str: String): Boolean {
        val split = str.split("*")[0].split(",")
        isSet = split[1].toFlag()
        // In read mode the channel field is not parsed, and channel keeps its previous value. In
        // set mode, a value that matches no entry makes decode return false.
        if (isSet) {
            val entry = split[2].findEntryByValue(Channel2.entries)
            if (entry == null) return false else channel = entry
        }
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("读取或设置通讯频点(CCLFN)")
        sb.appendLine("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};")
        sb.appendLine("[2] 通讯频点(channel)=${describe(channel)};")
        return sb.toString()
    }
}
