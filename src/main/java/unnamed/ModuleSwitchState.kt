/*
 * Holds the result of reading or setting module switches: a success flag, on/off flags for the RD,
 * RN and voice modules, and a failure reason. serialize writes them as a comma-separated BDSMK
 * line, parse reads that layout back by position, and toString gives a labelled Chinese summary.
 */
package unnamed

class ModuleSwitchState : ProtocolMessage {
    var isSuccess: Boolean = false
    var isOpenRD: Boolean = false
    var isOpenRN: Boolean = false
    var isOpenVoice: Boolean = false
    var failMsg: String = ""

    constructor(isSuccess: Boolean = false, isOpenRD: Boolean = false, isOpenRN: Boolean = false, isOpenVoice: Boolean = false, failMsg: String = "") {
        this.isSuccess = isSuccess
        this.isOpenRD = isOpenRD
        this.isOpenRN = isOpenRN
        this.isOpenVoice = isOpenVoice
        this.failMsg = failMsg
    }

    override fun serialize(): String {
        // Flags become "1" or "0" in fixed order; success with only RD on and no reason gives
        // "BDSMK,1,1,0,0,".
        return "BDSMK" + ','.toString() + (if (isSuccess) "1" else "0") + ',' + (if (isOpenRD) "1" else "0") + ',' + (if (isOpenRN) "1" else "0") + ',' + (if (isOpenVoice) "1" else "0") + ',' + failMsg
    }

    override fun parse(str: String): Boolean {
        // Only the part before '*' holds the comma-separated fields; field 0 is the BDSMK header
        val fields: List<String> = str.split("*")[0].split(",")
        // Fields are taken by position, so input with fewer than six comma-separated fields throws
        // IndexOutOfBoundsException.
        isSuccess = parseFlag(fields[1])
        isOpenRD = parseFlag(fields[2])
        isOpenRN = parseFlag(fields[3])
        isOpenVoice = parseFlag(fields[4])
        // A failure reason that contains a comma keeps only its text before the first comma.
        failMsg = fields[5]
        // True is returned whenever no exception was thrown.
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("读取或设置模块开关状态结果(BDSMK)").appendLine()
        sb.append("[1] 是否执行成功(isSuccess)=" + (if (isSuccess) "成功" else "失败") + ';').appendLine()
        sb.append("[2] 是否开启RD模块(isOpenRD)=" + (if (isOpenRD) "开启" else "关闭") + ';').appendLine()
        sb.append("[3] 是否开启RN模块(isOpenRN)=" + (if (isOpenRN) "开启" else "关闭") + ';').appendLine()
        sb.append("[4] 是否开启语音模块(isOpenVoice)=" + (if (isOpenVoice) "开启" else "关闭") + ';').appendLine()
        sb.append("[5] 失败原因(failMsg)=$failMsg;").appendLine()
        return sb.toString()
    }

    /**
     * All five fields are compared, the same ones hashCode combines, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleSwitchState) return false

        if (isSuccess != other.isSuccess) return false
        if (isOpenRD != other.isOpenRD) return false
        if (isOpenRN != other.isOpenRN) return false
        if (isOpenVoice != other.isOpenVoice) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + isOpenRD.hashCode()
        result = 31 * result + isOpenRN.hashCode()
        result = 31 * result + isOpenVoice.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }
}
