/*
 * Holds the CCSHE request that reads or sets a threshold. encode writes the mode and the threshold
 * only in set mode. decode parses the sentence back into these fields.
 */
package unnamed

/** 读取或设置设备霍尔传感器参数(CCSHE)对象 */
data class ThresholdCommand(
    var isSet: Boolean = false,
    var threshold: Int = 0,
) : ProtocolMessage() {
    override fun encode(): String {
        // With isSet true and threshold 50, the last field is "50"; in read mode it stays empty.
        return "CCSHE,${isSet.toText()},${if (isSet) "$threshold" else ""}"
    }

    override fun decode(str: String): Boolean {
        // Text after '*' is dropped, and fields[0] holds the sentence name.
        val fields = str.split("*")[0].split(",")
        isSet = fields[1].toBool()
        if (isSet) {
            // A non-numeric threshold returns false, but isSet has already been overwritten.
            threshold = fields[2].toIntOrNull() ?: return false
        }

        return true
    }

    override fun toString(): String {
        return "读取或设置设备霍尔传感器参数(CCSHE)\n" +
                "[1] 模式(isSet)=${if (isSet) "设置" else "读取"}" +";\n" +
                "[2] 检测阈值(threshold)=${if (isSet) "$threshold" else "未设置"}" +";\n"
    }
}
