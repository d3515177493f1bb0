/*
 * Builds and reads the CCXMS sentence that reads or sets the device sleep interval in seconds,
 * with the interval present only in set mode.
 */
package unnamed

/**
 * 读取或设置设备休眠频度参数
 */
data class SleepIntervalCommand(
    /**
     * [1] 模式 1:设置设备休眠频度; 0:读取设备休眠频度
     */
    var isSet: Boolean = false,
    /**
     * [2] 休眠频度(秒)（当isSet==1，才携带此字段）
     */
    var frequency: Int = 60,
) : ProtocolMessage() {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("读取或设置设备休眠频度参数(CCXMS)").append('\n')
        sb.append("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};").append('\n')
        // In read mode the default or previously parsed frequency is hidden and shown as 未设置.
        sb.append("[2] 休眠频度(frequency)=${if (isSet) "$frequency 秒" else "未设置"};").append('\n')
        return sb.toString()
    }

    override fun encode(): String {
        // $CCXMS,
        return "CCXMS," +
                // [1] 模式
                "${isSet.boolToText()}," +
                // [2] 休眠频度
                (if (isSet) frequency else "")
    }

    override fun parse(str: String): Boolean {
        val messageNoCheck = str.split("*")[0]
        val fields = messageNoCheck.split(",")
        isSet = fields[1].parseBoolean()
        // Read-mode parsing leaves frequency at its earlier value, which is 60 by default.
        if (isSet) {
            frequency = fields[2].toIntOrNull() ?: return false
        }
        return true
    }
}
