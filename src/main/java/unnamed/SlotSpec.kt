/*
 * Binary position report for command 0x31: a 4-byte timestamp in seconds, a 4-byte sender, a
 * 14-byte location and a 1-byte battery level. parseBody multiplies the timestamp into
 * milliseconds and toByteArray divides it back, so the field holds milliseconds while in memory.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

class SlotSpec(
    var timestamp: Long = 0L, // 时间戳
    var sender: Long = 0L, // 发送者账号
    var locationData: GpsFix = GpsFix(), // 位置数据
    var battery: Int = 0, // 电量 %
): BaseMessage(cmd = 0x31) {
    override fun parseBody(data: ByteArray): Boolean {
        val reader = ByteReader3.wrap(data)

        // For example, a wire value of 1,700,000,000 seconds becomes 1,700,000,000,000 ms. This is
        // kept in a Long because it is beyond Int range.
        timestamp = ByteUtils4.bytesToLong(reader.readBytes(4)) * 1000
        sender = ByteUtils4.bytesToLong(reader.readBytes(4))
        locationData.parseBytes(reader.readBytes(14))
        // Read unsigned, so 0xFF gives 255, not -1.
        battery = reader.readByte().toUnsignedInt()

        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("Ocean760 位置上报(31)")
        sb.append(describe())
        sb.appendLine("[3] 时间戳(timestamp)=$timestamp 毫秒, ${timestampToSystemDateTime(timestamp)};")
        sb.appendLine("[4] 发送者账号(sender)=$sender;")
        sb.appendLine("[5] 位置数据(locationData)=$locationData;")
        sb.appendLine("[6] 电量(battery)=$battery%;")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotSpec) return false

        if (timestamp != other.timestamp) return false
        if (sender != other.sender) return false
        if (locationData != other.locationData) return false
        if (battery != other.battery) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + locationData.hashCode()
        result = 31 * result + battery.hashCode()
        return result
    }

    override fun toByteArray(): ByteArray {
        // The buffer has 26 bytes. The header, timestamp, sender, location and battery written
        // below take 2 + 4 + 4 + 14 + 1 of them.
        val writer = ByteReader3.wrap(ByteArray(2 + 4 + 4 + 14 + 1 + 1))

        writer.writeBytes(headerBytes())
        // Dividing truncates any sub-second part, so 1,700,000,000,999 ms goes out as
        // 1,700,000,000.
        writer.writeBytes(VarLengthBytes.toMinimalBytes(timestamp / 1000, 4))
        writer.writeBytes(VarLengthBytes.toMinimalBytes(sender, 4))
        writer.writeBytes(locationData.toByteArray())
        // toByte keeps the low 8 bits, matching the unsigned read in parseBody for values 0 to
        // 255.
        writer.writeByte(battery.toByte())
        writer.finish()

        return writer.array()
    }

}
