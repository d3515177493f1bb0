/*
 * Represents the parameterless CCMBX mailbox query; encode returns the bare name and parse accepts
 * any input unchanged.
 */
package unnamed

/**
 * 泛终端查询信箱
 */
class MailboxQueryCommand : ProtocolMessage() {
    override fun toString(): String {
        return "泛终端查询信箱(CCMBX) \n[0] 无参数"
    }

    override fun encode(): String {
        // $CCMBX
        return "CCMBX"
    }

    override fun parse(str: String): Boolean {
        return true
    }
}
