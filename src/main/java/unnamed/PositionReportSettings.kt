/*
 * Models the C3001 message that sets or reads the position-report parameters, carried as CCSLU
 * followed by seven comma-separated fields. encode and parse share one field order: the set/read
 * flag comes first, followed by six nullable integers whose handling depends on that flag. equals
 * and hashCode compare all seven properties, with two nulls counted as equal and a null hashed as
 * 0.
 */
package unnamed

/**
 * C3001 - 设置或读取位置上报参数
 */
class PositionReportSettings(
    /** 是否设置 */
    var isSet: Boolean = false,

    /** 上报状态休眠间隔 */
    var sleepInterval: Int? = null,

    /** 上报状态工作时长 */
    var workDuration: Int? = null,

    /** 静止状态休眠间隔 */
    var stopSleepInterval: Int? = null,

    /** 打点数量 */
    var pointCount: Int? = null,

    /** 上报间隔 */
    var reportInterval: Int? = null,

    /** 补点度数 */
    var supplementDegree: Int? = null
) : ProtocolMessage() {

    override fun encode(): String {
        val code = "CCSLU"

        val isSetString = this.isSet.toSendText()

        // Each nullable value is converted together with isSet, so its outgoing text can depend on
        // the flag as well as on the value. The eight parts are joined in this order.
        val sleepIntervalString = this.sleepInterval.toSendText(this.isSet)

        val workDurationString = this.workDuration.toSendText(this.isSet)

        val stopSleepIntervalString = this.stopSleepInterval.toSendText(this.isSet)

        val pointCountString = this.pointCount.toSendText(this.isSet)

        val reportIntervalString = this.reportInterval.toSendText(this.isSet)

        val supplementDegreeString = this.supplementDegree.toSendText(this.isSet)

        val data = listOf(
            code, isSetString, sleepIntervalString, workDurationString, stopSleepIntervalString,
            pointCountString, reportIntervalString, supplementDegreeString
        )
        val text = data.joinToString(",")

        return text
    }

    @Throws(Exception::class)
    override fun parse(input: String): Boolean {
        val list = input.split("*")[0].split(",")
        this.isSet = list[1].toBooleanTerminal()

        // The six numbers are read only for a set message. For a read message they keep whatever
        // values the object already held. A set line with fewer than eight comma fields makes the
        // indexing throw.
        if (this.isSet) {
            // toIntOrNull turns an empty or non-numeric field into null, so "5" gives 5 and ""
            // gives null.
            this.sleepInterval = list[2].toIntOrNull()
            this.workDuration = list[3].toIntOrNull()
            this.stopSleepInterval = list[4].toIntOrNull()
            this.pointCount = list[5].toIntOrNull()
            this.reportInterval = list[6].toIntOrNull()
            this.supplementDegree = list[7].toIntOrNull()
        }

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is PositionReportSettings
                && this.isSet == other.isSet
                && this.sleepInterval == other.sleepInterval
                && this.workDuration == other.workDuration
                && this.stopSleepInterval == other.stopSleepInterval
                && this.pointCount == other.pointCount
                && this.reportInterval == other.reportInterval
                && this.supplementDegree == other.supplementDegree
    }

    override fun hashCode(): Int {
        var result = isSet.hashCode()
        result = 31 * result + (sleepInterval?.hashCode() ?: 0)
        result = 31 * result + (workDuration?.hashCode() ?: 0)
        result = 31 * result + (stopSleepInterval?.hashCode() ?: 0)
        result = 31 * result + (pointCount?.hashCode() ?: 0)
        result = 31 * result + (reportInterval?.hashCode() ?: 0)
        result = 31 * result + (supplementDegree?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            appendLine("C3001 设置或读取位置上报参数(CCSLU)")
            appendLine("[1] 是否设置(isSet)=${if (isSet) "设置" else "读取"};")
            // This listing gives the units: the intervals and durations are in minutes, the report
            // interval in seconds and the supplement in degrees. A null field prints as "null"
            // followed by its unit.
            appendLine("[2] 上报状态休眠间隔(sleepInterval)=${sleepInterval}分钟;")
            appendLine("[3] 上报状态工作时长(workDuration)=${workDuration}分钟;")
            appendLine("[4] 静止状态休眠间隔(stopSleepInterval)=${stopSleepInterval}分钟;")
            appendLine("[5] 打点数量(pointCount)=${pointCount}个;")
            appendLine("[6] 上报间隔(reportInterval)=${reportInterval}秒;")
            appendLine("[7] 补点度数(supplementDegree)=${supplementDegree}度;")
        }
    }
}
