/*
 * Encodes and decodes a one-byte status frame whose bit 0 carries useBattery. parse turns a hex
 * string into bytes and passes them to parseFrame, reporting any exception as false.
 */
package unnamed

class DeviceStatusPacket(
    var useBattery: Boolean = false, // bit0
) : HelperMessage {
    override fun toByteArray(): ByteArray {
        return byteArrayOf(if (useBattery) 1 else 0)
    }

    override fun toHexString(): String {
        return toByteArray().toHex()
    }

    override fun parse(str: String): Boolean = try {
        parseFrame(str.hexToBytes())
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    override fun parseFrame(data: ByteArray): Boolean {
        if (data.isEmpty()) return false
        // Only the low bit of the first byte counts, and any later bytes are ignored; for example,
        // 0x03 sets useBattery to true and 0x02 sets it to false.
        val attr = data[0].toUnsignedInt()
        useBattery = attr and 0b00000001 != 0
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("设备状态2(C17)")
        sb.append("[1] 是否使用电池供电(useBattery)=${if (useBattery) "是" else "否"};")
        return sb.toString()
    }

    override fun hashCode(): Int {
        return useBattery.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceStatusPacket) return false
        return useBattery == other.useBattery
    }
}
