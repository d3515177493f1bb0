/*
 * Models the parameterless CCSOA request: parse accepts any input and describe always emits only
 * the sentence name.
 */
package unnamed

/**
 * 获取SOS状态(SOS status)
 *
 * 协议类型: CCSOA
 *
 * ```
 * CCSOA
 * ```
 */
class CcsoaSentence : ProtocolMessage() {
    override fun describe(): String {
        return "CCSOA"
    }

    override fun parse(str: String): Boolean {
        // 该报文无参数
        return true
    }

    override fun toString(): String {
        return "获取SOS状态(CCSOA)\n" +
            "[1] 无参数\n"
    }
}
