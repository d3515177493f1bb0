/*
 * Builds the parameterless CCQSN query and recognises its reply by a fixed prefix.
 */
package unnamed

class QueryGroupSerialCommand : ProtocolMessage() {

    /**
     * 编码指令为字符串
     * @return 编码后的字符串
     */
    override fun encode(): String {
        return buildString {
            append("CCQSN")
        }
    }

    /**
     * 解析字符串为指令
     * @param str 解析的字符串
     * @return 解析是否成功，如果当前指令不处理此字符串则返回false
     */
    override fun decode(str: String): Boolean {
        // The prefix includes the leading $ and the * that encode does not write, so a reply with
        // fields such as $CCQSN,x*hh is rejected.
        return str.startsWith("\$CCQSN*")
    }

    /**
     * 获取描述文本
     * @return 描述文本
     */
    override fun toString(): String {
        return buildString {
            append("查询模组序列号(CCQSN)")
            append(" ")
            append("\n")
            append("[0] 无参数")
        }
    }
}
