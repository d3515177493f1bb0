/*
 * Builds and reads the CCDWO sentence that reads or sets how often position output is sent, in
 * seconds; the frequency field is written and parsed only in set mode.
 */
package unnamed

/**
 * 读取或设置定位信息输出状态
 */
data class LocationOutputCommand(
    /**
     * [1] 模式 1:1表示发送设置指令,去掉*XX校验后面的内容;0表示发送读取指令,去掉*XX校验和后面内容
     */
    var isSet: Boolean = false,
    /**
     * [2] 定位输出频度(秒) 上报频度（当isSet==1，才携带此字段）
     */
    var frequency: Int = 0,
) : ProtocolMessage() {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("读取或设置定位信息输出状态(CCDWO)").append('\n')
        sb.append("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};").append('\n')
        sb.append("[2] 定位输出频度(frequency)=$frequency 秒;").append('\n')
        return sb.toString()
    }

    /**
     * For example, isSet true with frequency 30 gives CCDWO,1,30, while read mode gives CCDWO,0,
     * with an empty last field.
     */
    override fun encode(): String {
        // $CCDWO,
        return "CCDWO," +
                // [1] 模式
                "${if (isSet) 1 else 0}," +
                // [2] 定位输出频度(秒)
                (if (isSet) frequency else "")
    }

    override fun parse(str: String): Boolean {
        val messageNoCheck = str.split("*")[0]
        val fields = messageNoCheck.split(",")
        isSet = fields[1].parseBoolean()
        // In read mode frequency keeps its previous value.
        if (isSet) {
            frequency = fields[2].toIntOrNull() ?: return false
        }
        return true
    }
}
