/*
 * Encodes and decodes the B1 location report as bytes. parseBody reads a 4-byte seconds value, a
 * 3-byte sender, 14 bytes of location data and one battery byte in that order, and toByteArray
 * writes the BaseMessage header followed by the same fields in the same order. The timestamp is
 * kept in milliseconds in memory but sent as seconds, so the millisecond part does not survive a
 * round trip.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * EIM 位置上报(B1).
 *
 * @property timestamp 时间戳(毫秒), 传输时为 4 字节秒数.
 * @property sender 发送者账号(3 字节)
 * @property locationData 位置数据(14 字节)
 * @property battery 本设备当前的电池电量(%).
 */
class LocationReport(
    var timestamp: Long = 0L,
    var sender: Long = 0L,
    var locationData: LocationData = LocationData(),
    var battery: Int = 0
) : BaseMessage(cmd = 0xB1.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        val read = ByteReader.of(data)
        // Seconds become milliseconds: 1,700,000,000 on the wire gives 1,700,000,000,000, a value
        // that needs the Long returned by toLong() rather than an Int.
        timestamp = read.readBytes(4).toLong() * 1000
        sender = read.readBytes(3).toLong()
        locationData.parseBytes(read.readBytes(14))
        // Read as unsigned, so a byte 0xC8 gives 200 rather than -56.
        battery = read.readByte().toUnsignedInt()
        return true
    }

    override fun toByteArray(): ByteArray {
        val write = ByteReader.of(ByteArray(25))
        write.writeBytes(headerBytes())
        // Dividing by 1000 drops the millisecond part, so 1,700,000,000,999 ms goes out as
        // 1,700,000,000 seconds.
        write.writeBytes((timestamp / 1000).toMinimalBytes(4))
        write.writeBytes(sender.toMinimalBytes(3))
        write.writeBytes(locationData.toByteArray())
        write.writeByte(battery.toByte())
        write.flush()

        return write.toByteArray()
    }


    override fun toString(): String {
        val head: String = this.describe()
        val timestampStr = "[3] 时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};"
        val senderStr = "[4] 发送者账号(sender)=${sender};"
        val locationDataStr = "[5] 位置数据(locationData)=${locationData};"
        val batteryStr = "[6] 电量(battery)=${battery}%;"
        return buildString {
            appendLine("EIM 位置上报(B1)")
            append(head)
            appendLine(timestampStr)
            appendLine(senderStr)
            appendLine(locationDataStr)
            appendLine(batteryStr)
        }
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + locationData.hashCode()
        result = 31 * result + battery.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationReport) return false

        if (timestamp != other.timestamp) return false
        if (sender != other.sender) return false
        if (locationData != other.locationData) return false
        if (battery != other.battery) return false

        return true
    }
}
