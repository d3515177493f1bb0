/*
 * Encodes and decodes a reply carrying one success flag, with value equality over that flag.
 */
package unnamed

class SerialNumberResponse(var success: Boolean = false) : ProtocolMessage() {
    override fun encode(): String {
        // Yields "CCSSN,OK" or "CCSSN,FAIL"; no '*' or anything after it is added.
        return "CCSSN,${if (success) "OK" else "FAIL"}"
    }

    override fun decode(str: String): Boolean {
        // Only text before the first '*' is read. Input with no comma returns
        // false.
        val data = str.split("*")[0].split(",")
        // The second field must be exactly OK or FAIL; for "CCSSN,OK*12" it is "OK", so success
        // becomes true.
        if (data.getOrNull(1) !in arrayOf("OK", "FAIL")) return false
        success = data[1] == "OK"
        return true
    }

    override fun equals(other: Any?): Boolean {
        return other is SerialNumberResponse && success == other.success
    }

    override fun hashCode(): Int = success.hashCode()

    override fun toString(): String {
        return buildString {
            appendLine("修改模组序列号结果(BDSSN)")
            appendLine("[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};")
        }
    }
}
