/*
 * Sends a start or stop light-check flag as text: encode writes 1 or 0 after the CCDGC tag, and
 * parse reads field 1 back through BoolConverter.parseBool.
 */
package unnamed

class LightCheckCommand2(
    var isCheck: Boolean = false
) : unnamed.ProtocolMessage() {

    override fun encode(): String {
        return "CCDGC,${if (isCheck) "1" else "0"}"
    }

    override fun parse(str: String): Boolean {
        val items = str.split("*")
        val body = items[0].split(",")
        // Only field 1 is read and text after the first '*' is dropped; parse reports true
        // whatever the field holds.
        isCheck = unnamed.BoolConverter.parseBool(body[1])
        return true
    }

    override fun toString(): String {
        return buildString {
            appendLine("设置灯光检测(CCDGC)")
            appendLine("[1] 状态(isCheck)=${if (isCheck) "开始检测" else "停止检测"};")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightCheckCommand2) return false

        if (isCheck != other.isCheck) return false

        return true
    }

    override fun hashCode(): Int {
        return isCheck.hashCode()
    }
}
