/*
 * Holds the BDMSG result of sending a short message, as a success flag and a failure reason.
 */
package unnamed

/**
 * 泛终端发送短信结果
 */
data class SmsResultCommand(
    /**
     * [1] 是否执行成功
     */
    var isSuccess: Boolean = false,
    /**
     * [2] 失败原因
     */
    var failMsg: String = "",
) : ProtocolMessage() {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("泛终端发送短信结果(BDMSG)").append('\n')
        sb.append("[1] 是否执行成功(isSuccess)=${if (isSuccess) "成功" else "失败"};").append('\n')
        sb.append("[2] 失败原因(failMsg)=${failMsg};").append('\n')
        return sb.toString()
    }

    override fun encode(): String {
        // Success becomes 1 or 0, so a failure with reason X encodes as BDMSG,0,X.
        return "BDMSG,${if (isSuccess) 1 else 0},$failMsg"
    }

    override fun parse(str: String): Boolean {
        val messageNoCheck = str.split("*")[0]
        val fields = messageNoCheck.split(",")
        isSuccess = fields[1].parseBoolean()
        // Only the third comma-separated field is kept as failMsg.
        failMsg = fields[2]
        return true
    }
}
