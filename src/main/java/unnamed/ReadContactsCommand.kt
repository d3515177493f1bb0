/*
 * Represents the parameterless CCLXR contact-read message. It emits the bare keyword, and parse
 * accepts any string without reading it.
 */
package unnamed

/**
 * 读取联系人(CCLXR) 指令与应答
 */
class ReadContactsCommand : ProtocolMessage() {
    override fun toCommand(): String {
        return "CCLXR"
    }

    override fun parse(str: String): Boolean {
        return true
    }

    override fun toString(): String {
        return buildString {
            append("读取联系人(CCLXR)").append(' ').append('\n')
            append("[0] 无参数")
        }
    }
}
