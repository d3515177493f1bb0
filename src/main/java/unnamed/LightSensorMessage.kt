/*
 * Builds and parses the CCLSL command that reads or sets the trigger duration in seconds.
 */
package unnamed

/**
 * 读取或设置落水触发灵敏度(CCLSL)
 */
data class LightSensorMessage(
    var isSet: Boolean = false, // 模式(isSet)
    var sensitivity: Int = 0 // 持续触发时间(sensitivity), 秒
): ProtocolMessage() {
    override fun encode(): String {
        // Read mode sends "CCLSL,0," with an empty value.
        return "CCLSL,${if (isSet) 1 else 0},${if (isSet) sensitivity else ""}"
    }

    override fun decode(text: String): Boolean {
        val split = text.split("*")[0].split(",")
        isSet = parseBoolean(split[1])
        // In read mode the third field is ignored and sensitivity keeps its previous value; a
        // non-numeric value in set mode makes decode fail.
        if (isSet) {
            sensitivity = split[2].toIntOrNull() ?: return false
        }
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("读取或设置落水触发灵敏度(CCLSL)")
        sb.appendLine("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};")
        sb.appendLine("[2] 持续触发时间(sensitivity)=${sensitivity}秒;")
        return sb.toString()
    }
}
