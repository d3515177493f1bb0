/*
 * Parses and builds the 0xA6 status message, which carries a timestamp, a sender ID, a GPS fix and
 * a battery level. parseBody reads fixed-width fields in order, and toByteArray writes the same
 * fields in the same order after the header, so the two methods must stay in step. Equality and
 * hashing cover all four fields.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * ```
 * class LocationReport6(
 *      var timestamp: Long = 0L,     //Unix时间戳
 *      var senderId: Long = 0L,        //发送者设备ID
 *      var locationData: GpsFix = GpsFix(), // 位置数据本体
 *      var battery: Int = 0            //设备电量
 * ): BaseMessage(cmd = 0xA6.toByte())
 * ```
 * 报平安消息
 */
class LocationReport6(
    var timestamp: Long = 0L,       // 单位: ms
    var senderId: Long = 0L,
    var locationData: GpsFix = GpsFix(),
    var battery: Int = 0
): BaseMessage(cmd = 0xA6.toByte()){

    override fun parseBody(data: ByteArray): Boolean {
        return ByteReader3.wrap(data).let {
            // The wire holds whole seconds in 4 bytes, and multiplying by 1000 stores
            // milliseconds, so 1700000000 becomes 1700000000000.
            this.timestamp = it.read(4).toLongValue() * 1000
            this.senderId = it.read(3).toLongValue()
            // The fix takes exactly 14 bytes, so the body is 4+3+14+1 = 22 bytes, and the field
            // order must match toByteArray.
            this.locationData.parseBytes(it.read(14))
            // Reading the byte as unsigned makes 0xFF yield 255 instead of -1.
            this.battery = it.readByte().toUnsignedInt()
            true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationReport6) return false

        if (timestamp != other.timestamp) return false
        if (senderId != other.senderId) return false
        if (locationData != other.locationData) return false
        if (battery != other.battery) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + locationData.hashCode()
        result = 31 * result + battery.hashCode()
        return result
    }

    override fun toByteArray(): ByteArray {
        return ByteReader3.wrap(ByteArray(25)).let {
            it.write(headerBytes())
            // Integer division drops sub-second milliseconds, so 1700000000999 is written as
            // 1700000000.
            it.write((timestamp / 1000).toMinimalBytes(4))
            it.write(senderId.toMinimalBytes(3))
            it.write(this.locationData.toByteArray())
            it.writeByte(this.battery.toByte())
            it.finish()
            it.toBytes()
        }
    }

    override fun toString(): String {
        return "EIM 报平安(A6)\n" + describe() +
               "[3] 时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};\n" +
               "[4] 发送者ID(senderId)=$senderId;\n" +
               "[5] 位置数据(locationData)=${this.locationData};\n" +
               "[6] 电量(battery)=$battery;\n"
    }
}
