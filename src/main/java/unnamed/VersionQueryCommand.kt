/*
 * Represents the parameterless CCVER version-query message. It emits the bare keyword, and parse
 * accepts any string without reading it.
 */
package unnamed

/**
 * 版本查询(CCVER) 命令与应答
 */
class VersionQueryCommand : ProtocolMessage() {
    override fun toCommand(): String {
        return "CCVER"
    }

    override fun parse(str: String): Boolean {
        return true
    }

    override fun toString(): String {
        return buildString {
            append("版本查询(CCVER)").append(' ').append('\n')
            append("[0] 无参数")
        }
    }
}
