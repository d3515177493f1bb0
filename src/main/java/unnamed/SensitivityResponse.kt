/*
 * Holds the BDLSL reply to reading or setting the water-entry trigger sensitivity: a success flag,
 * a duration in seconds and a failure reason. encode writes them after the header as 1/0, the
 * integer and the raw text. decode cuts at '*' and reads them back by position.
 */
package unnamed

/**
 * 读取或设置落水触发灵敏度响应
 *
 * @param success 是否执行成功
 * @param sensitivity 持续触发时间，单位秒
 * @param failMsg 失败原因
 */
class SensitivityResponse(
    var success: Boolean = false,
    var sensitivity: Int = 0,
    var failMsg: String = ""
) : ProtocolMessage() {
    override fun encode(): String {
        return "BDLSL,${if (this.success) 1 else 0},${this.sensitivity},${this.failMsg}"
    }

    override fun decode(str: String): Boolean {
        val sp1 = str.split("*")[0].split(",")
        this.success = sp1[1].toBooleanFlag()
        // A non-integer duration makes decode return false. By then success has already been
        // overwritten, while failMsg keeps its old value.
        this.sensitivity = sp1[2].toIntOrNull() ?: return false
        this.failMsg = sp1[3]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SensitivityResponse) return false

        if (this.success != other.success) return false
        if (this.sensitivity != other.sensitivity) return false
        if (this.failMsg != other.failMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + sensitivity.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            appendLine("读取或设置落水触发灵敏度响应(BDLSL)")
            appendLine("[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};")
            appendLine("[2] 持续触发时间(sensitivity)=${sensitivity}秒;")
            appendLine("[3] 失败原因(failMsg)=$failMsg;")
        }
    }
}
