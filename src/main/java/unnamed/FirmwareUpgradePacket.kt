/*
 * Holds one CCSUP firmware-upgrade packet that serialize writes as comma-separated fields and
 * parse reads back, updating the fields in place.
 */
package unnamed

/*
* 固件升级 - 打包协议： CCSUP
* */
data class FirmwareUpgradePacket(
    var totalPackets: Int = 0,         // 总包数
    var currentPacket: Int = 0,
    var dataLength: Int = 0,
    var data: String = ""
) : ProtocolMessage() {
    override fun serialize(): String {
        return "CCSUP,$totalPackets,$currentPacket,$dataLength,$data"
    }

    override fun parse(text: String): Boolean {
        // Text from the first '*' on is dropped, the first field is not checked, and anything
        // after a fifth comma is ignored.
        val parts = text.split("*")[0].split(",")
        if (parts.size < 5) return false
        // Fields are set one by one, so if a later number fails, false is returned but the earlier
        // fields keep their new values.
        return parts[1].toIntOrNull()?.let {
            totalPackets = it
            parts[2].toIntOrNull()?.let {
                currentPacket = it
                parts[3].toIntOrNull()?.let {
                    dataLength = it
                    data = parts[4]
                    true
                }
            }
        } ?: false
    }

    override fun toString(): String {
        val s1 = "[1] 总包数(total)=${totalPackets};"
        val s2 = "[2] 当前包序号(current)=${currentPacket};"
        val s3 = "[3] 固件数据长度(length)=${dataLength} 字节;"
        val s4 = "[4] 固件数据(data)=${data};"

        return "固件升级(CCSUP)\n" +
                "$s1\n" +
                "$s2\n" +
                "$s3\n" +
                "$s4\n"
    }
}
