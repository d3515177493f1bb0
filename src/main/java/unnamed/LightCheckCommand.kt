/*
 * Maps the BDDGC reply to one start-or-stop flag, written as "1" or "0" after the tag.
 */
package unnamed

/** 设置灯光检测应答 */
class LightCheckCommand(var isCheck: Boolean = false) : ProtocolMessage() {
    override fun encode() = StringBuilder()
        .append("BDDGC,")
        .append(if (isCheck) "1" else "0")
        .toString()

    @Throws(Exception::class)
    override fun decode(str: String) =
        str.split("*")[0].split(",").let {
            // Only "1" starts checking; any other text, including "true", means stop. A missing
            // second field throws IndexOutOfBoundsException.
            isCheck = it[1] == "1"
            true
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightCheckCommand) return false
        if (this.isCheck != other.isCheck) return false
        return true
    }

    override fun hashCode() = isCheck.hashCode()

    override fun toString() = StringBuilder()
        .append("设置灯光检测应答(BDDGC)").append('\n')
        .append("[1] 状态(isCheck)=${if (isCheck) "开始检测" else "停止检测"};").append('\n')
        .toString()
}
