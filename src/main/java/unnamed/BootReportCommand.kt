/*
 * Models a BDAWZ result. toRequestString joins success and open state as 1 or 0 with the failure
 * text into comma-separated fields. parseResponse reads the same three fields back from a reply
 * into the properties.
 */
package unnamed

/**
 * 读取或设置开机启动位置上报结果(BDAWZ)
 *
 * @property isSuccess 是否执行成功
 * @property isOpen 是否开启
 * @property failMsg 失败原因
 */
data class BootReportCommand(
    var isSuccess: Boolean = false,
    var isOpen: Boolean = false,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun toRequestString(): String = "BDAWZ,${if (isSuccess) 1 else 0},${if (isOpen) 1 else 0},${failMsg}"

    @Throws(Exception::class)
    override fun parseResponse(str: String): Boolean {
        // Text after the first '*' is dropped before splitting on commas, so field 0 is the header
        // and fields 1 to 3 are the values; a reply with fewer fields makes the indexing throw.
        val SplitStrings = str.split("*")[0].split(",")
        isSuccess = BooleanParser.parseBoolean(SplitStrings[1])
        isOpen = BooleanParser.parseBoolean(SplitStrings[2])
        failMsg = SplitStrings[3]
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        var index = 0
        sb.apply {
            appendLine("读取或设置开机启动位置上报结果(BDAWZ)")
            appendLine("[${++index}] 是否执行成功(isSuccess)=${if (isSuccess) "成功" else "失败"};")
            appendLine("[${++index}] 是否开启(isOpen)=${if (isOpen) "开启" else "关闭"};")
            appendLine("[${++index}] 失败原因(failMsg)=${failMsg};")
        }
        return sb.toString()
    }

}
