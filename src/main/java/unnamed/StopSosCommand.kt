/*
 * Parameterless CCJYB stop-SOS message: encode returns only the tag, and decode accepts any
 * string.
 */
package unnamed

/** 停止SOS */
class StopSosCommand : ProtocolMessage() {
    override fun encode() = "CCJYB"

    override fun decode(str: String) = true
    override fun toString() = StringBuilder()
        .append("停止SOS(CCJYB)").append('\n').append("[1] 无参数").append('\n')
        .toString()
}
