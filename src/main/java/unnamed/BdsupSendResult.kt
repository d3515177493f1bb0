/*
 * Builds and parses the comma-separated BDSUP result: success flag, packet number and failure
 * reason.
 */
package unnamed

data class BdsupSendResult(
    var success: Boolean = false, // 是否执行成功
    var current: Int = 0, // 当前包序号
    var failMsg: String = "" // 失败原因
) : ProtocolMessage() {
    /**
     * For success true, current 3 and an empty reason, this gives BDSUP,1,3, with a trailing
     * comma.
     */
    override fun toSendString() = "BDSUP,${if (success) "1" else "0"},${current},$failMsg"
    
    @Throws(Exception::class)
    override fun parseResponse(str: String): Boolean {
        // Text after the first '*' is dropped. Fewer than four fields makes indexing throw, and a
        // non-numeric packet number returns false after success is already set.
        val parts = str.split("*")[0].split(",")
        success = parts[1].boolValue()
        current = parts[2].toIntOrNull() ?: return false
        failMsg = parts[3]
        return true
    }
    
    override fun toString(): String {
        var output = ""
        output += "固件升级发送结果(BDSUP)" + "\n"
        output += "[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};" + "\n"
        output += "[2] 当前包序号(current)=${current};" + "\n"
        output += "[3] 失败原因(failMsg)=${failMsg};" + "\n"
        return output
    }
}
