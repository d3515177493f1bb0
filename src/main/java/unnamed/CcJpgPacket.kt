/*
 * Holds one chunk of a JPG image that is split across packets, encoded to and decoded from a
 * comma-separated text line tagged CCJPG.
 */
package unnamed

data class CcJpgPacket(
    var total: Int = 0,
    var current: Int = 0,
    var data: String = "",
) : ProtocolMessage() {
    override fun encode(): String {
        return "CCJPG,$total,$current,$data"
    }
    override fun decode(str: String): Boolean {
        // Text after the first '*' is dropped and field 0 is not checked; for example,
        // "CCJPG,3,1,FFD8*7A" gives total 3, current 1 and data FFD8, while fewer than four fields
        // throws.
        val elements = str.split("*")[0].split(",")
        total = elements[1].toIntOrNull() ?: return false
        current = elements[2].toIntOrNull() ?: return false
        data = elements[3]
        return true
    }
    override fun toString(): String {
        return buildString {
            append("传输JPG图片(CCJPG)\n")
            append("[1] 分包总数(total)=$total;\n")
            append("[2] 当前包序号(current)=$current;\n")
            append("[3] JPG图片数据(data)=$data;\n")
        }
    }
}
