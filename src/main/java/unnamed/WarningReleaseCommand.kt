/*
 * Encodes and parses the BDNAL sentence that reports whether releasing an alarm succeeded, for
 * which alarm type, and why it failed. decode takes the text before any '*' and reads success,
 * type and reason from fields 1 to 3.
 */
package unnamed

import kotlin.text.split
import kotlin.text.toIntOrNull

/**
 * 解除告警
 *
 * @param isSuccess 是否执行成功
 * @param type 告警类型
 * @param failMsg 失败原因
 */
data class WarningReleaseCommand(
    var isSuccess: Boolean = false, // 是否执行成功
    var type: AlarmType = AlarmType.SOS, // 告警类型
    var failMsg: String = "", // 失败原因
) : ProtocolMessage() {
    override fun encode(): String {
        return StringBuilder().apply {
            append("BDNAL,")
            append("${isSuccess.toYesOrNo()},")
            append("${type.value},")
            // failMsg is appended as is; a comma inside it splits into extra fields on decode,
            // where only field 3 is kept.
            append(failMsg)
        }.toString()
    }

    override fun decode(str: String): Boolean {
        val temp = str.split("*")[0]
        val tempList = temp.split(",")
        // isSuccess is set before the type is checked, so a false return may still have changed
        // it.
        isSuccess = tempList[1].toBool()
        val tempType = tempList[2].toIntOrNull()
        // Both a non-numeric and an unknown type return false, leaving type and failMsg unchanged.
        if (tempType != null) {
            type = AlarmType.entries.firstOrNull { it.value == tempType } ?: return false
            failMsg = tempList[3]
            return true
        }
        return false
    }

    override fun toString(): String {
        return buildString {
            appendLine("C3001 解除告警(BDNAL)")
            // 1 是否执行成功(isSuccess)
            appendLine("[1] 是否执行成功(isSuccess)=${if (isSuccess) "成功" else "失败"};")
            // 2 告警类型(type)
            appendLine("[2] 告警类型(type)=${type.describe()};")
            // 3 失败原因(failMsg)
            appendLine("[3] 失败原因(failMsg)=$failMsg;")
        }
    }
}
