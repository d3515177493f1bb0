/*
 * Holds the BDDWO result for reading or setting the position output rate. parse takes the success
 * flag, frequency in seconds and failure text from the comma fields before '*', and encode writes
 * them back in that order with success as 1 or 0.
 */
package unnamed

/**
 * 设置或读取定位信息输出状态结果(BDDWO)
 *
 * 该结构体定义了用户读取或设置位置输出状态结果的参数
 *
 * @property success 是否执行成功
 * @property frequency 定位输出频度(秒)
 * @property failMsg 失败原因
 */
class LocationStatusResult(
    var success: Boolean = false,
    var frequency: Int = 0,
    var failMsg: String = ""
) : ProtocolMessage() {

    override fun parse(str: String): Boolean {
        val args = str.split("*")[0].split(",")
        success = BoolConverter.parseBoolean(args[1])
        // A non-integer frequency returns false, but success has already been overwritten by then
        // and failMsg keeps its earlier value.
        frequency = args[2].toIntOrNull() ?: return false
        // Taken as-is, so an empty fourth field gives an empty string and only text up to the next
        // comma is kept.
        failMsg = args[3]
        return true
    }

    override fun encode(): String {
        return "BDDWO,${if (success) 1 else 0},${frequency},${failMsg}"
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationStatusResult) return false

        if (success != other.success) return false
        if (frequency != other.frequency) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun toString(): String {
        val successValue = if (success) "成功" else "失败"
        val successStr = "[1] 是否执行成功(isSuccess)=$successValue;"
        val frequencyStr = "[2] 定位输出频度(frequency)=${frequency} 秒;"
        val failMsgStr = "[3] 失败原因(failMsg)=$failMsg;"
        return buildString {
            appendLine("设置或读取定位信息输出状态结果(BDDWO)")
            appendLine(successStr)
            appendLine(frequencyStr)
            appendLine(failMsgStr)
        }
    }
}
