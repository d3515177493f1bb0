/*
 * Holds the BDFUN result of reading or setting the 4G card's flight mode: a success flag, a status
 * code and a failure reason, encoded and parsed in that comma-separated order.
 */
package unnamed

/**
 * 读取或设置4G卡飞行模式结果
 */
data class FlyModeCommand(
    /**
     * [1] 是否执行成功
     */
    var isSuccess: Boolean = false,
    /**
     * [2] 状态 0:进入飞行模式; 1:退出飞行模式
     */
    var status: Int = 0,
    /**
     * [3] 失败原因
     */
    var failMsg: String = ""
) : ProtocolMessage() {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("读取或设置4G卡飞行模式结果(BDFUN)").append('\n')
        sb.append("[1] 是否执行成功(isSuccess)=${if (isSuccess) "成功" else "失败"};").append('\n')
        sb.append("[2] 状态(status)=${
            when (status) {
                0 -> "0:进入飞行模式"
                1 -> "1:退出飞行模式"
                else -> "未知模式：$status"
            }
        };").append('\n')
        sb.append("[3] 失败原因(failMsg)=${failMsg};").append('\n')
        return sb.toString()
    }

    /**
     * Success is written as 1 or 0, so a success with status 1 and no reason encodes as BDFUN,1,1,
     * with an empty last field.
     */
    override fun encode(): String {
        // $BDFUN,
        return "BDFUN," +
                // [1] 是否执行成功
                "${if (isSuccess) 1 else 0}," +
                // [2] 状态
                "${status}," +
                // [3] 失败原因
                "${failMsg}"
    }

    /**
     * Expects at least four comma-separated fields before the first asterisk; a non-numeric status
     * returns false after isSuccess has already been set.
     */
    override fun parse(str: String): Boolean {
        val messageNoCheck = str.split("*")[0]
        val fields = messageNoCheck.split(",")
        isSuccess = fields[1].parseBoolean()
        status = fields[2].toIntOrNull() ?: return false
        failMsg = fields[3]
        return true
    }
}
