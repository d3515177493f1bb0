/*
 * Parameterless self-check request. encode always yields CCZJB, and parse accepts any input.
 */
package unnamed

class SelfCheckPacket : ProtocolMessage() {
    override fun encode(): String = "CCZJB"

    override fun parse(input: String): Boolean {
        return true
    }

    override fun toString(): String = "请求设备自检(CCZJB) \n" +
            "[0] 无参数"
}
