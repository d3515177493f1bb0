/*
 * Represents a BDFZD text sentence carrying a command identifier, a success flag and a failure
 * reason, and converts it to and from that text. encode joins the fields with commas and adds no
 * '*' part. decode drops everything from the first '*', then reads fields by position and never
 * checks the leading tag at index 0.
 */
package unnamed

/**
 * @param cmdType 发送的异步指令的语句标识
 * @param success 是否执行成功
 * @param failMsg 失败原因
 */
class CommandResponse(
    var cmdType: String = "",
    var success: Boolean = false,
    var failMsg: String = ""
) : ProtocolMessage() {

    /**
     * Example: cmdType "CCMSG", success true and failMsg "" encode to "BDFZD,CCMSG,1,". A ','
     * inside failMsg would become an extra field, and decode would read only the part before it.
     */
    override fun encode() =
        "BDFZD" +
                ',' + cmdType +
                ',' + (if (success) 1 else 0) +
                ',' + failMsg

    override fun decode(str: String) = run {
        // At least four comma-separated fields must remain after the '*' cut, or the indexing
        // below throws.
        val array = str.split('*')[0].split(',')

        this.cmdType = array[1]

        this.success = array[2].toFlag()

        this.failMsg = array[3]

        true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CommandResponse::class.java) return false

        other as CommandResponse

        if (cmdType != other.cmdType) return false
        if (success != other.success) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cmdType.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("泛终端异步任务统一响应(BDFZD)")
        sb.append("[1] 语句标识(cmdType)=${cmdType};").appendLine()
        sb.append("[2] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};").appendLine()
        sb.append("[3] 失败原因(failMsg)=${failMsg};").appendLine()
        return sb.toString()
    }
}
