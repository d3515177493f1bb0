/*
 * Represents the BDIAU result of a SIM card security authentication as a success flag, a result
 * text and a failure reason. encode writes the flag as 1 or 0 between commas. decode accepts only
 * sentences with exactly four fields and a status of 0 or 1.
 */
package unnamed

class SimAuthResult(
    var success: Boolean = false,
    var result: String = "",
    var failMsg: String = ""
) : ProtocolMessage() {
    override fun encode(): String {
        return sequenceOf(
            "BDIAU",
            if (success) "1" else "0",
            result,
            failMsg,
        ).joinToString(",")
    }

    override fun decode(str: String): Boolean {
        val data = str.split("*")[0].split(",")
        // This check and the status checks run before any field is assigned, so a rejected
        // sentence leaves this object unchanged; text after '*' is not counted.
        if (data.size != 4) return false
        val status = data[1].toIntOrNull() ?: return false
        // A status such as 2 is rejected rather than read as success.
        if (status !in 0..1) return false
        success = status == 1
        result = data[2]
        failMsg = data[3]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimAuthResult) return false

        if (success != other.success) return false
        if (result != other.result) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun hashCode(): Int {
        // The local is named result1 because result would shadow the property that is hashed
        // below.
        var result1 = success.hashCode()
        result1 = 31 * result1 + result.hashCode()
        result1 = 31 * result1 + failMsg.hashCode()
        return result1
    }

    override fun toString(): String {
        val descTitle = "执行SIM卡安全认证结果(BDIAU)"
        val descSuccess = "[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};"
        val descResult = "[2] 认证结果(result)=$result;"
        val descFailMsg = "[3] 失败原因(failMsg)=$failMsg;"

        return sequenceOf(
            descTitle, descSuccess, descResult, descFailMsg,
        ).joinToString("\n", postfix = "\n")
    }
}
