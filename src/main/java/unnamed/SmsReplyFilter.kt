package unnamed

object SmsReplyFilter {

    /** 判断是否为 MSG 响应 */
    @JvmStatic
    fun isMsg(response: CommandResponse): Boolean {
        return response.cmdType == "MSG"
    }

    /** 返回判断是否为 MSG 响应的谓词 */
    fun predicate(): (CommandResponse) -> Boolean {
        // Same exact, case-sensitive comparison as isMsg.
        return ::isMsg
    }
}
