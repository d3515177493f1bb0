/*
 * Builds and parses the CCWBA position report request: receiver address, height mode, antenna
 * height in metres and request interval in seconds, comma-separated. Decoding drops any '*' suffix
 * and needs at least five fields.
 */
package unnamed

/**
 * 指令 - 发送位置报告(CCWBA)
 */
internal data class PositionReportCommand(
    /**
     * [1] 接收方地址
     */
    var receiverAddress: String = "",
    /**
     * [2] 高程指示
     */
    var heightMode: HeightMode = HeightMode.LOW,
    /**
     * [3] 天线高度	单位:米
     */
    var antennaeHeight: Double? = null,
    /**
     * [4] 申请频度	单位:秒
     */
    var frequency: Int = 0,
) : ProtocolMessage() {
    override fun encode(): String {
        val str = buildString {
            append("CCWBA,")
            append("${receiverAddress},")
            append("${heightMode.value},")
            // A null height leaves its field empty, e.g. address 123 and interval 60 give
            // "CCWBA,123,<mode>,,60"; decode turns that empty field back into null.
            append("${antennaeHeight ?: ""},")
            append("${frequency}")
        }
        return str
    }

    override fun decode(str: String): Boolean {
        val content0 = str.split("*")
        val content = content0[0].split(",")
        this.receiverAddress = content[1]
        // The mode is matched by the string form of its value, and unknown text falls back to LOW.
        this.heightMode = HeightMode.entries.find { it.value.toString() == content[2] } ?: HeightMode.LOW
        this.antennaeHeight = content[3].toDoubleOrNull()
        this.frequency = content[4].toIntOrNull() ?: 0
        return true
    }

    override fun toString(): String {
        val str1 = "[1] 接收方地址(receiverAddress)=" + receiverAddress + ";"
        val str2 = "[2] 高程指示(heightMode)=" + heightMode.describe + ";"
        val str3 = "[3] 天线高度(antennaeHeight)=" + antennaeHeight + " 米;"
        val str4 = "[4] 申请频度(frequency)=" + frequency + " 秒;"
        return "发送位置报告(CCWBA)" + "\n$str1" + "\n$str2" + "\n$str3" + "\n$str4" + "\n"
    }
}
