/*
 * Holds the position-report parameters of a BDSLU result and converts them to and from a
 * comma-separated sentence. encode writes the fields in message-body order after the BDSLU tag,
 * and decode reads them back from the same positions, ignoring anything after '*'. equals and
 * hashCode both use all eight fields, and toString gives a labelled multi-line form.
 */
package unnamed

/**
 * C3001_BDSLU - 设置或读取位置上报参数结果
 *
 * @param success 是否执行成功（消息体1）
 * @param sleepInterval 上报状态休眠间隔，单位为分钟（消息体2）
 * @param workDuration 上报状态工作时长，单位为分钟（消息体3）
 * @param stopSleepInterval 静止状态休眠间隔，单位为分钟（消息体4）
 * @param pointCount 打点数量（消息体5）
 * @param reportInterval 上报间隔，单位为秒（消息体6）
 * @param supplementDegree 补点度数（消息体7）
 * @param failMsg 失败原因（消息体8）
 */
public class BdsluSettings(
    public var success: Boolean = false,
    public var sleepInterval: Int = 15,
    public var workDuration: Int = 2,
    public var stopSleepInterval: Int = 30,
    public var pointCount: Int = 4,
    public var reportInterval: Int = 120,
    public var supplementDegree: Int = 5,
    public var failMsg: String = ""
) : ProtocolMessage() {
    override fun encode(): String {
        // The success flag goes through toFlagString. With the defaults the text is
        // BDSLU,<flag>,15,2,30,4,120,5, and the empty failMsg leaves a trailing comma.
        return "BDSLU,${success.toFlagString()},$sleepInterval,$workDuration," +
                "$stopSleepInterval,$pointCount,$reportInterval," +
                "$supplementDegree,$failMsg"
    }

    override fun decode(str: String): Boolean {
        // Index 0 holds the tag and is not checked, and entries 1 to 8 map to message bodies 1 to
        // 8 in order. A sentence with fewer than nine entries makes the list index throw instead
        // of returning false.
        val list = str.split("*")[0].split(",")
        success = list[1].toFlagBoolean()
        // A non-numeric field returns false at once, but fields assigned before it, including
        // success, keep their new values.
        sleepInterval = list[2].toIntOrNull() ?: return false
        workDuration = list[3].toIntOrNull() ?: return false
        stopSleepInterval = list[4].toIntOrNull() ?: return false
        pointCount = list[5].toIntOrNull() ?: return false
        reportInterval = list[6].toIntOrNull() ?: return false
        supplementDegree = list[7].toIntOrNull() ?: return false
        failMsg = list[8]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BdsluSettings) return false
        if (success != other.success) return false
        if (sleepInterval != other.sleepInterval) return false
        if (workDuration != other.workDuration) return false
        if (stopSleepInterval != other.stopSleepInterval) return false
        if (pointCount != other.pointCount) return false
        if (reportInterval != other.reportInterval) return false
        if (supplementDegree != other.supplementDegree) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same eight fields that equals compares, so equal objects hash alike.
        var result = success.hashCode()
        result = 31 * result + sleepInterval.hashCode()
        result = 31 * result + workDuration.hashCode()
        result = 31 * result + stopSleepInterval.hashCode()
        result = 31 * result + pointCount.hashCode()
        result = 31 * result + reportInterval.hashCode()
        result = 31 * result + supplementDegree.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Each line shows the body index, the field name and its unit, and success prints as 成功 or
        // 失败.
        sb.append("C3001 设置或读取位置上报参数结果(BDSLU)").append('\n')
            .append("[1] 是否执行成功(isSet)=" + (if (success) ("成功") else ("失败")) + ';')
            .append('\n')
            .append("[2] 上报状态休眠间隔(sleepInterval)=$sleepInterval" + "分钟;")
            .append('\n')
            .append("[3] 上报状态工作时长(workDuration)=$workDuration" + "分钟;")
            .append('\n')
            .append("[4] 静止状态休眠间隔(stopSleepInterval)=$stopSleepInterval" + "分钟;")
            .append('\n')
            .append("[5] 打点数量(pointCount)=$pointCount" + "个;").append('\n')
            .append("[6] 上报间隔(reportInterval)=$reportInterval" + "秒;").append('\n')
            .append("[7] 补点度数(supplementDegree)=$supplementDegree" + "度;")
            .append('\n')
            .append("[8] 失败原因(failMsg)=$failMsg").append('\n')
        return sb.toString()
    }
}
