/*
 * Firmware patch chunk sent as a text message. encode writes "CCPUP," followed by the total,
 * index, length and data fields, and parse reads them back in that order. toString gives a
 * labelled multi-line dump.
 */
package unnamed

data class FirmwarePatchPacket(
    var totalPackets: Int = 0,      // 总包数   位置:1
    var packetIndex: Int = 0,       // 当前包序号 位置:2
    var dataLength: Int = 0,        // 数据长度   位置:3
    var data: String = "",          // 固件数据   位置:4
) : ProtocolMessage() {
    override fun encode(): String = "CCPUP," +
            "$totalPackets," +
            "$packetIndex," +
            "$dataLength," +
            data

    override fun parse(input: String): Boolean {
        // Text after "*" is dropped before splitting; parts[0] is the message type and is not
        // checked.
        val parts = input.split("*")[0].split(",")
        if (parts.size < 5) return false
        // A failed field returns false, but fields parsed before it stay overwritten.
        totalPackets = parts[1].toIntOrNull() ?: return false
        packetIndex = parts[2].toIntOrNull() ?: return false
        dataLength = parts[3].toIntOrNull() ?: return false
        // Only parts[4] is kept, so text after a fifth comma is lost, and dataLength is not
        // checked against it.
        data = parts[4]
        return true
    }

    override fun toString(): String = buildString {
        "固件升级补丁(CCPUP)".let { append(it); append('\n') }
        "[1] 总包数(total)=$totalPackets;".let { append(it); append('\n') }
        "[2] 当前包序号(current)=$packetIndex;".let { append(it); append('\n') }
        "[3] 固件数据长度(length)=$dataLength 字节;".let { append(it); append('\n') }
        "[4] 固件数据(data)=$data;".let { append(it); append('\n') }
    }
}
