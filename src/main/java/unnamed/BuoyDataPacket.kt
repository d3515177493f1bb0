package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import kotlin.math.round

/**
 * Ocean760 定制浮标传感器数据上报(3B)
 *
 * @param timestamp       时间戳
 * @param locationData    位置数据
 * @param buoyType        浮标类型
 * @param buoyNumber      浮标编号
 * @param temperature     温度
 * @param salinity        盐度
 * @param conductivity    电导率
 * @param battery         电量
 */
data class BuoyDataPacket(
    var timestamp: Long = 0,
    var locationData: LocationData = LocationData(),
    var buoyType: BuoyType = BuoyType.D,
    var buoyNumber: Int = 0,
    var temperature: Double = 0.0,
    var salinity: Double = 0.0,
    var conductivity: Int = 0,
    var battery: Int = 0,
) : BaseMessage(cmd = 0x3B) {
    override fun parseBody(data: ByteArray): Boolean {
        // Body is 29 bytes: 4 + 14 + 1 + 2 + 2 + 3 + 2 + 1. The timestamp is in seconds on the
        // wire and stored here in milliseconds.
        val stream = BinaryStream.wrap(data)

        /** [3] 时间戳 4 Bytes */
        timestamp = stream.readByteArray(4).toInt4() * 1000L
        /** [4] 位置数据 14 Bytes */
        locationData.parseBytes(stream.readByteArray(14))
        /** [5] 浮标类型 1 Byte */
        val type = stream.readByte()
        // An unknown type code rejects the packet, but timestamp and locationData have already
        // been overwritten by then.
        buoyType = BuoyType.entries.firstOrNull { it.value == type } ?: return false
        /** [6] 浮标编号 2 Bytes */
        buoyNumber = stream.readByteArray(2).toInt2()
        /** [7] 温度 2 Bytes */
        val t = stream.readByteArray(2).toInt2()
        // Raw values above 0x7FFF are negative as 0x8000 - t, e.g. 0x8005 gives -0.5 °C. Raw
        // 0x8000 decodes as 0.0.
        temperature = if (t > 0x7FFF) ((0x8000 - t).toDouble() / 10) else t.toDouble() / 10.0
        /** [8] 盐度 3 Bytes */
        salinity = stream.readByteArray(3).toInt4() / 100.0
        /** [9] 电导率 2 Bytes */
        conductivity = stream.readByteArray(2).toInt2()
        /** [10] 电量 1 Byte */
        battery = stream.readByte().toInt1()
        return true
    }

    override fun toString(): String {
        val messageDescription = super.describe()

        return buildString {
            /** 文本描述 */
            append("Ocean760 定制浮标传感器数据上报(3B)\n")
            append(messageDescription)
            /** [3] 时间戳 4 Bytes */
            append("[3] 时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};").append("\n")
            /** [4] 位置数据 14 Bytes */
            append("[4] 位置数据(locationData)=$locationData;").append("\n")
            /** [5] 浮标类型 1 Byte */
            append("[5] 浮标类型(buoyType)=${buoyType.describe()};").append("\n")
            /** [6] 浮标编号 2 Bytes */
            append("[6] 浮标编号(buoyNumber)=$buoyNumber;").append("\n")
            /** [7] 温度 2 Bytes */
            append("[7] 温度(temperature)=$temperature°C;").append("\n")
            /** [8] 盐度 3 Bytes */
            append("[8] 盐度(salinity)=$salinity ppm;").append("\n")
            /** [9] 电导率 2 Bytes */
            append("[9] 电导率(conductivity)=$conductivity uS/cm;").append("\n")
            /** [10] 电量 1 Byte */
            append("[10] 电量(battery)=$battery%;").append("\n")
        }
    }

    /**
     * 转换成 byte 数组
     */
    override fun toByteArray(): ByteArray {
        // The fixed 32-byte buffer must hold the header plus the 29-byte body. resizeToWritePosition
        // trims it to what was written.
        val stream = BinaryStream.wrap(ByteArray(32))

        stream.write(headerBytes())
        /** [3] 时间戳 4 Bytes */
        stream.write((timestamp / 1000).toBytes(4))
        /** [4] 位置数据 14 Bytes */
        stream.write(locationData.toByteArray())
        /** [5] 浮标类型 1 Byte */
        stream.writeByte(buoyType.value.toByte())
        /** [6] 浮标编号 2 Bytes */
        stream.write(buoyNumber.toBytes(2))
        /** [7] 温度 2 Bytes */
        val t = (temperature * 10).toInt()
        // Mirrors parsing: -0.5 °C gives t = -5 and is written as 0x8005. The toInt() truncates
        // toward zero, e.g. 12.37 becomes 123.
        stream.write(
            if (t < 0) {
                (0x8000 - t).toBytes(2)
            } else {
                t.toBytes(2)
            }
        )
        /** [8] 盐度 3 Bytes */
        stream.write(round(salinity * 100).toInt().toBytes(3))
        /** [9] 电导率 2 Bytes */
        stream.write(conductivity.toBytes(2))
        /** [10] 电量 1 Byte */
        stream.writeByte(battery.toByte())

        stream.resizeToWritePosition()
        return stream.array()
    }
}
