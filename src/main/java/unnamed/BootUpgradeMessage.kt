/*
 * Encodes and decodes the CCSBL boot-upgrade packet as comma-separated text. encode joins the tag,
 * packet count, packet index, data length and data. decode reads the same fields back, using only
 * the text before the first '*'.
 */
package unnamed

/**
 * 功能：BOOT升級(CCSBL)\n
 * 描述：BOOT升級數據包\n
 *
 * @param total 總包數(total[整数])\n
 * @param current 當前包序號(current[整数])\n
 * @param length 固件數據長度(length[整数])\n 字節
 * @param data 固件數據(data[字符串])\n
 */
data class BootUpgradeMessage(
    var total: Int = 0,
    var current: Int = 0,
    var length: Int = 0,
    var data: String = "",
) : ProtocolMessage() {
    override fun encode(): String = "CCSBL," +
            "${total}," +
            "${current}," +
            "${length}," +
            data

    override fun decode(str: String): Boolean {
        val split = str.split("*")[0].split(",")
        // Fewer than five fields, or a non-numeric count, index or length, makes decode return
        // false. Fields assigned before the failing one keep their new values.
        if (split.size < 5) return false
        total = split[1].toIntOrNull() ?: return false
        current = split[2].toIntOrNull() ?: return false
        length = split[3].toIntOrNull() ?: return false
        data = split[4]
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("BOOT升级(CCSBL)")
        sb.appendLine("[1] 总包数(total)=${total};")
        sb.appendLine("[2] 当前包序号(current)=${current};")
        sb.appendLine("[3] 固件数据长度(length)=${length} 字节;")
        sb.appendLine("[4] 固件数据(data)=${data};")
        return sb.toString()
    }
}
