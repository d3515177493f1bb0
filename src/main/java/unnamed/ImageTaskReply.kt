/*
 * Carries the BDTIS reply to a query or abort of an image-sending task as one line of
 * comma-separated text. encode writes the prefix and six fields in a fixed order. parse reads them
 * back by position from whatever comes before the first '*', skipping index 0 without checking it
 * against PREFIX. toString renders the same fields with Chinese labels.
 */
package unnamed

/*
* 查询或中断发送图片任务应答
项目	格式	定义说明	描述
设备标识	BDTIS	查询或中断发送图片任务应答	固定不变
执行状态	N	0:错误 1：成功	该指令执行的状态。
任务状态	N	由枚举TaskStatus定义	任务状态。
总发送包数	N		数值型数据，十进制ASCII字符表示
已发送包数	N		数值型数据，十进制ASCII字符表示
下一次发送仍需等待时间(秒)	N		数值型数据，十进制ASCII字符表示
执行失败原因	AN		字符型数据

示例
BDTIS,1,1,500,100,0,原因：文件保存路径不存在
*/
class ImageTaskReply : ProtocolMessage {
    /**
     * 执行状态: 0:错误 1：成功
     */
    var isSuccess: Boolean = false

    /**
     * 任务状态: 由枚举TaskStatus定义
     */
    var taskStatus: TaskStatus = TaskStatus.NONE

    /**
     * 总发送包数: 数值型数据，十进制ASCII字符表示
     */
    var totalPackets: Int = 0

    /**
     * 已发送包数: 数值型数据，十进制ASCII字符表示
     */
    var sentPackets: Int = 0

    /**
     * 下一次发送仍需等待时间(秒)
     */
    var waitTime: Int = 0

    /**
     * 执行失败原因
     */
    var failMsg: String = ""

    companion object {
        @Suppress("SpellCheckingInspection")
        private const val PREFIX: String = "BDTIS"
    }

    /**
     * Defaults give an unsuccessful reply with status NONE and zero counts, ready for parse to
     * fill.
     */
    constructor(
        isSuccess: Boolean = false,
        taskStatus: TaskStatus = TaskStatus.NONE,
        totalPackets: Int = 0,
        sentPackets: Int = 0,
        waitTime: Int = 0,
        failMsg: String = ""
    ) : super() {
        this.isSuccess = isSuccess
        this.taskStatus = taskStatus
        this.totalPackets = totalPackets
        this.sentPackets = sentPackets
        this.waitTime = waitTime
        this.failMsg = failMsg
    }

    override fun encode(): String {
        // Values go in unescaped, so a failMsg containing a comma or '*' does not parse back
        // whole; parse keeps only the part before the first comma or '*'.
        return "$PREFIX,${if (isSuccess) "1" else "0"},${taskStatus.value},${totalPackets},${sentPackets},${waitTime},${failMsg}"
    }

    override fun parse(str: String): Boolean {
        // Only the part before '*' carries the fields
        val fragments = str.split("*")[0].split(",")
        // Any text other than exactly "1" reads as failure.
        isSuccess = fragments[1] == "1"
        // A null from toEnum or a non-numeric count makes parse return false, and fields already
        // assigned stay changed.
        taskStatus = fragments[2].toEnum(TaskStatus.entries) ?: return false
        totalPackets = fragments[3].toIntOrNull() ?: return false
        sentPackets = fragments[4].toIntOrNull() ?: return false
        waitTime = fragments[5].toIntOrNull() ?: return false
        // An empty failMsg encodes as a trailing comma and parses back here as an empty string.
        failMsg = fragments[6]

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTaskReply) return false

        if (isSuccess != other.isSuccess) return false
        if (taskStatus != other.taskStatus) return false
        if (totalPackets != other.totalPackets) return false
        if (sentPackets != other.sentPackets) return false
        if (waitTime != other.waitTime) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + taskStatus.hashCode()
        result = 31 * result + totalPackets.hashCode()
        result = 31 * result + sentPackets.hashCode()
        result = 31 * result + waitTime.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            appendLine("查询或中断发送图片任务应答($PREFIX)")
            appendLine("[1] 执行状态(isSuccess)=${if (isSuccess) "成功" else "失败"};")
            appendLine("[2] 任务状态(taskStatus)=${taskStatus.describe};")
            appendLine("[3] 总发送包数(totalPackets)=${totalPackets};")
            appendLine("[4] 已发送包数(sentPackets)=${sentPackets};")
            appendLine("[5] 下一次发送仍需等待时间(waitTime)=${waitTime} 秒;")
            appendLine("[6] 失败原因(failMsg)=${failMsg};")
        }
    }
}
