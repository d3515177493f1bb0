/*
 * Represents the self-check request message, whose command code has no parameters, so parsing
 * always succeeds.
 */
package unnamed

/**
 * ```
 * class SelfCheckCommand: ProtocolMessage()
 * ```
 * 请求设备自检
 */
class SelfCheckCommand: ProtocolMessage() {
    override fun commandCode(): String = "CCZJA"

    override fun toString(): String {
        return "请求设备自检(CCZJA) \n" +
               "[0] 无参数"
    }

    override fun parseParams(str: String) = true
}
