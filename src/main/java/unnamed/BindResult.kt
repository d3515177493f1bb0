/*
 * Carries the BDBZH account read-or-bind result as one comma-separated protocol message. encode
 * writes the tag, a 1 or 0 success flag, platformId, userId and failMsg in that order. decode
 * reads the same positions back after dropping everything from the first '*'. Equality and hashing
 * cover all four fields.
 */
package unnamed

//读取或绑定用户账号结果(BDBZH)
class BindResult(
    var success: Boolean = false,  // true: 成功 false: 失败
    var platformId: String = "", //所属平台账号ID
    var userId: String = "", //用户账号ID
    var failMsg: String = "" // 绑定或读取失败原因
) : ProtocolMessage() {

    override fun encode(): String {
        return "BDBZH,${if (success) 1 else 0},$platformId,$userId,$failMsg"
    }

    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        // With fewer than five comma fields, the indexing below throws IndexOutOfBoundsException
        // rather than returning false. For example, "BDBZH,1,p,u" fails at items[4].
        val items = str.split("*")[0].split(",")
        success = parseBoolean(items[1])
        platformId = items[2]
        userId = items[3]
        failMsg = items[4]

        // decode returns only true; every failure surfaces as an exception.
        return true
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindResult) return false

        if (success != other.success) return false
        if (platformId != other.platformId) return false
        if (userId != other.userId) return false
        if (failMsg != other.failMsg) return false

        return true
    }
    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + platformId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }
    override fun toString() = buildString {
        appendLine("读取或绑定用户账号结果(BDBZH)")
        appendLine("[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};")
        appendLine("[2] 所属平台账号ID(platformId)=$platformId;")
        appendLine("[3] 用户账号ID(userId)=$userId;")
        appendLine("[4] 失败原因(failMsg)=$failMsg;")
    }
}
