/*
 * Sends a bare CCHCC request with no fields; any reply counts as success without being read.
 */
package unnamed

/**
 * 删除未读消息(CCHCC)
 */
class DeleteUnreadCommand : ProtocolMessage() {

    override fun toRequestString(): String = "CCHCC"

    override fun parseResponse(str: String): Boolean = true

    override fun toString(): String {
        return buildString {
            appendLine("删除未读消息(CCHCC) ")
            append("[0] 无参数")
        }
    }


}
