/*
 * Models a BDGZM result. toRequestString writes success as 1 or 0, the mode's value and the
 * failure text. parseResponse reads the same three fields back from a reply.
 */
package unnamed

/**
 * 设置或读取工作模式结果(BDGZM)
 *
 * @property isSuccess 是否执行成功
 * @property mode 工作模式
 * @property failMsg 失败原因
 */
data class WorkModeCommand2(
    var isSuccess: Boolean = false,
    var mode: WorkMode = WorkMode.STANDARD,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun toRequestString(): String = "BDGZM,${if (isSuccess) 1 else 0},${mode.value},${failMsg}"

    @Throws(Exception::class)
    override fun parseResponse(str: String): Boolean {
        // Text after the first '*' is dropped; fields 1 to 3 hold success, mode and failure text,
        // and a reply with fewer fields makes the indexing throw.
        val SplitStrings = str.split("*")[0].split(",")
        isSuccess = BooleanParser.parseBoolean(SplitStrings[1])
        // When findEntryByValue yields null, mode falls back to STANDARD and the parse still
        // returns true.
        mode = BooleanParser.findEntryByValue(SplitStrings[2], WorkMode.entries) ?: WorkMode.STANDARD
        failMsg = SplitStrings[3]
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        var index = 0
        sb.apply {
            appendLine("设置或读取工作模式结果(BDGZM)")
            appendLine("[${++index}] 是否执行成功(isSuccess)=${if (isSuccess) "成功" else "失败"};")
            appendLine("[${++index}] 工作模式(mode)=${mode.describe()};")
            appendLine("[${++index}] 失败原因(failMsg)=${failMsg};")
        }
        return sb.toString()
    }

}
