/*
 * Encodes a parameterless CCSLP sentence; decoding reads nothing and always reports success.
 */
package unnamed

/**
 * 设置深度休眠 - 指令
 */
internal class DeepSleepCommand(

) : ProtocolMessage() {
    override fun encode(): String {
        return "CCSLP"
    }

    override fun decode(str: String): Boolean {
        return true
    }

    override fun toString(): String {
        return "C3001 设置深度休眠(CCSLP) " +
                "\n[0] 无参数"
    }
}
