/*
 * Encodes a factory-reset result as a "BDRSZ" comma-separated sentence (success as 1 or 0, then
 * the failure message) and parses it back. Equality and hashing use both fields.
 */
package unnamed

class FactoryResetResult(var success: Boolean = false, var failMsg: String = "") : ProtocolMessage() {

    override fun encode(): String {
        return "BDRSZ," +
                "${if (success) "1" else "0"}," +
                failMsg
    }


    override fun decode(str: String): Boolean {
        // Text after the first '*' is dropped before splitting, and field 0, the tag, is never
        // checked. A failMsg containing a comma is cut at that comma on decode.
        val dataArray = str.split("*")[0].split(",")
        success = BoolConverter.toBoolean(dataArray[1])
        failMsg = dataArray[2]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FactoryResetResult) return false

        if (success != other.success) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return "恢复出厂设置结果(BDRSZ)\n" +
                "[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};\n" +
                "[2] 失败原因(failMsg)=$failMsg;\n"
    }


}
