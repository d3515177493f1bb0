/*
 * Builds the fixed, parameterless CCHCR command; its response parsing accepts any string without
 * reading it.
 */
package unnamed

class UnreadMessagesCommand : ProtocolMessage() {
    override fun toCommand(): String {
        return "CCHCR"
    }

    override fun parseResponse(str: String): Boolean {
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("读取未读消息(CCHCR) ")
        sb.append("[0] 无参数")

        return sb.toString()
    }
}
