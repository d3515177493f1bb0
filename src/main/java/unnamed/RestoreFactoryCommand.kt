/*
 * Parameterless CCRSZ factory-reset instruction: encode emits only the tag, and decode accepts any
 * input.
 */
package unnamed

class RestoreFactoryCommand : ProtocolMessage() {

    override fun encode(): String {
        return "CCRSZ"
    }

    override fun decode(str: String): Boolean {
        // No parameters to parse
        return true
    }

    override fun toString(): String {
        return "恢复出厂设置(CCRSZ) \n[0] 无参数"
    }
}
