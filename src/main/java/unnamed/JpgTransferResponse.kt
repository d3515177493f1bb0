/*
 * Encodes and decodes the BDJPG reply to a JPG transfer packet. The reply is a success flag (1 or
 * 0), the packet index and the failure text, separated by commas. decode uses only the text before
 * the first '*'.
 */
package unnamed

/**
 * 功能：JPG圖片傳輸響應(BDJPG)\n
 * 描述：對JPG圖片傳輸的回復\n
 *
 * @param isSuccess 執行狀態(isSuccess[boolean])\n 0: 失敗 1: 成功
 * @param current 當前包序號(current[int])\n
 * @param failMsg 失敗原因(failMsg[string])\n 失敗原因
 */
data class JpgTransferResponse(
    var isSuccess: Boolean = false,
    var current: Int = 0,
    var failMsg: String = "",
) : ProtocolMessage() {
    override fun encode(): String = "BDJPG," +
            (if (isSuccess) "1" else "0") + "," +
            current.toString() + "," +
            failMsg

    override fun decode(str: String): Boolean {
        val split = str.split("*")[0].split(",")
        isSuccess = split[1].toFlag()
        // A non-numeric index returns false, but isSuccess has already been overwritten by then.
        current = split[2].toIntOrNull() ?: return false
        failMsg = split[3]
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("JPG图片传输响应(BDJPG)")
        sb.appendLine("[1] 执行状态(isSuccess)=${if (isSuccess) "成功" else "失败"};")
        sb.appendLine("[2] 当前包序号(current)=${current};")
        sb.appendLine("[3] 失败原因(failMsg)=${failMsg};")
        return sb.toString()
    }
}
