/*
 * Builds and parses the CCBZH text command that reads or binds a user account: encode writes the
 * comma line and decode fills the fields from a reply.
 */
package unnamed

/**
 * 读取或绑定用户账号(CCBZH)
 */
data class CcbzhAccountMessage(
    var isSet: Boolean = false, // 模式(isSet)
    var platformId: String = "", // 所属平台账号ID(platformId)
    var userId: String = "", // 用户账号ID(userId)
): ProtocolMessage() {
    override fun encode(): String {
        // In read mode both IDs are sent empty, giving "CCBZH,0,,".
        return "CCBZH,${if (isSet) 1 else 0},${if (isSet) platformId else ""},${if (isSet) userId else ""}"
    }

    override fun decode(text: String): Boolean {
        // Only text before the first '*' is split, and at least four comma fields are expected;
        // decode then always reports success.
        val split = text.split("*")[0].split(",")
        isSet = parseBoolean(split[1])
        platformId = split[2]
        userId = split[3]
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("读取或绑定用户账号(CCBZH)")
        sb.appendLine("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};")
        sb.appendLine("[2] 所属平台账号ID(platformId)=$platformId;")
        sb.appendLine("[3] 用户账号ID(userId)=$userId;")
        return sb.toString()
    }
}
