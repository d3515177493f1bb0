/*
 * Carries the reply to a read or set of the 4G reporting TCP address. toPayload writes it as a
 * comma-separated BDSIP line, parsePayload fills the fields back from such a line, and toString
 * gives a labelled multi-line summary.
 */
package unnamed

/**
 * BDSIP,<is_success>,<ip>,<port>,<fail_msg>
 * BDSIP：读取或设置4G上报TCP地址结果
 */
data class BdsTcpAddressResult(
    /** 是否执行成功 */
    var isSuccess: Boolean = false,
    /** 服务器地址 */
    var ip: String = "",
    /** 服务器端口 */
    var port: Int = 0,
    /** 失败原因 */
    var failMsg: String = "",
    ) : ProtocolMessage() {

    override fun toPayload(): String {
        return "BDSIP,${if (isSuccess) 1 else 0},$ip,$port,$failMsg"
    }

    override fun parsePayload(str: String): Boolean {
        // Everything from the first '*' on is dropped, and the rest is split on commas. Field 0 is
        // the tag and fields 1 to 4 are read by position. Fewer than five fields throws, and a
        // non-numeric port becomes 0.
        val split = str.split("*")[0].split(",")
        isSuccess = split[1].toBool()
        ip = split[2]
        port = split[3].toIntOrNull() ?: 0
        failMsg = split[4]
        return true
    }

    override fun toString(): String {
        val infoBuilder = StringBuilder()
        infoBuilder.append("读取或设置4G上报TCP地址结果(BDSIP)").appendLine()
        infoBuilder.append("""[1] 是否执行成功(isSuccess)=${if (isSuccess) "成功" else "失败"};""").appendLine()
        infoBuilder.append("""[2] 服务器地址(ip)=$ip;""").appendLine()
        infoBuilder.append("""[3] 服务器端口(port)=$port;""").appendLine()
        infoBuilder.append("""[4] 失败原因(failMsg)=$failMsg;""").appendLine()
        return infoBuilder.toString()
    }
}
