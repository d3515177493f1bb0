/*
 * Models the BDBLO reply of three values: toCommand joins the success flag, open flag and failure
 * text with commas, and parseResponse reads them back into the same fields. equals and hashCode
 * cover all three fields.
 */
package unnamed

class BluetoothOpenResponse(
    var isSuccess: Boolean = false,
    var isOpen: Boolean = false,
    var failMsg: String = "",
) : ProtocolMessage() {
    override fun toCommand(): String {
        return "BDBLO,${isSuccess.toFlagString()},${isOpen.toFlagString()},$failMsg"
    }

    override fun parseResponse(str: String): Boolean {
        // Text after the first '*' is dropped. Index 0 holds the command name and is not checked.
        // For example, "BDBLO,a,b,err*5C" gives a, b and err.
        val parts = str.split("*")[0].split(",")
        isSuccess = parts[1].toFlagBoolean()
        isOpen = parts[2].toFlagBoolean()
        // Fewer than four comma fields throws IndexOutOfBoundsException rather than returning
        // false. A failMsg containing a comma keeps only the text before that comma.
        failMsg = parts[3]
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("C3001 读取或设置蓝牙常开结果(BDBLO)")
        sb.appendLine("[1] 是否执行成功(isSuccess)=${if (isSuccess) "成功" else "失败"};")
        sb.appendLine("[2] 是否常开(isOpen)=${if (isOpen) "常开" else "关闭"};")
        sb.appendLine("[3] 失败原因(failMsg)=$failMsg;")

        return sb.toString()
    }

    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + isOpen.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BluetoothOpenResponse) return false
        if (isSuccess != other.isSuccess) return false
        if (isOpen != other.isOpen) return false
        if (failMsg != other.failMsg) return false
        return true
    }
}
