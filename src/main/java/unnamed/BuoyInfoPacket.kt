/*
 * Encodes and decodes a buoy surfacing record as a 22-byte frame, or 23 bytes with a leading 0xCC
 * mock flag. The frame holds the header FF 16 00 00, a 6-byte TimestampCodec timestamp, a 10-byte
 * GeoCoordinate, then one byte each for buoy type and number. parse turns hex text into bytes for
 * parseBytes, which fills the mutable properties in place. toByteArray writes them back in the
 * same order.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * 浮标出水信息协议
 *
 * [I] 位置信息        10     位置信息（纬度、经度）
 * [J] 浮标类型       1      表示浮标类型
 * [K] 浮标编号        1      （0-255）
 */
class BuoyInfoPacket(
    /** [A] 是否为模拟数据 1    0xCC */
    var isMock: Boolean = false,

    /** [B] 时间戳         6     系统协议时间戳     */
    var timestamp: Long = 0L,

    /** [C] 位置信息         10     位置信息（纬度、经度）     */
    var latLng: GeoCoordinate = GeoCoordinate(),

    /** [D] 浮标类型         1     表示浮标类型     */
    var buoyType: BuoyType = BuoyType.A,

    /** [E] 浮标编号         1     */
    var buoyNumber: Int = 0,
) : Message {

    override fun toHexString(): String {
        return toByteArray().toHexString()
    }

    override fun parse(str: String): Boolean {
        return parseBytes(str.hexToBytes())
    }

    fun parseBytes(bytes: ByteArray): Boolean {
        // An unflagged frame needs 22 bytes (4 header, 6 timestamp, 10 position, 1 type, 1
        // number), and a 0xCC prefix makes it 23.
        if (bytes.size < 22) return false

        val reader = ByteReader.wrap(bytes)
        val hasMockFlag = reader.readByte() == 0xCC.toByte()

        if (hasMockFlag && bytes.size < 23) return false
        // If the first byte is not 0xCC, it was the header's FF, so only three header bytes remain
        // to skip; the header bytes are skipped without comparison.
        isMock = hasMockFlag

        // 跳过协议头：FF 16 00 00 (+0xCC flag if present)
        reader.skip(if (hasMockFlag) 4 else 3)

        // 读取时间戳
        try {
            // Any codec exception is printed and turned into false, and properties already set,
            // such as isMock, keep their new values.
            timestamp = TimestampCodec.decodeTimestamp(reader.readBytes(6))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        // 读取位置信息
        if (!latLng.fromBytes(reader.readBytes(10))) return false

        // 读取浮标信息
        val buoyTypeByte = reader.readByte()
        // The type byte must equal some BuoyType value; an unmatched byte returns false after
        // timestamp and position were stored.
        val parsedBuoyType = BuoyType.entries.firstOrNull { it.value.toByte() == buoyTypeByte }
            ?: return false
        buoyType = parsedBuoyType
        // The byte is read as unsigned, so 0xFF gives 255 rather than -1.
        buoyNumber = ByteUtils3.toUnsignedInt(reader.readByte())

        return true
    }

    override fun toByteArray(): ByteArray {
        // The buffer size mirrors parseBytes: 22 bytes, plus one for the mock flag.
        val writer = ByteReader.allocate(22 + if (isMock) 1 else 0)

        if (isMock) writer.writeByte(0xCC.toByte())  // 添加模拟标志
        writer.writeBytes("FF160000".hexToBytes())  // 协议头
        writer.writeBytes(TimestampCodec.encodeTimestamp(timestamp))  // 时间戳
        writer.writeBytes(latLng.toByteArray())  // 位置信息（10字节）
        writer.writeByte(buoyType.value.toByte())  // 浮标类型
        // Only the low eight bits are written, so 256 encodes as 0.
        writer.writeByte(buoyNumber.toByte())  // 浮标编号

        writer.flush()
        return writer.readRemaining()
    }

    override fun toString(): String {
        return buildString {
            append("Ocean760 设备出水信息协议(FF16)\n")
            append("[1] 是否为模拟数据(isMock)=${isMock};\n")
            append("[2] 时间戳(timestamp)=${timestamp} 毫秒, ${timestamp.timestampToSystemDateTime()};\n")
            append("[3] 位置数据(latLng)=${latLng};\n")
            append("[4] 浮标类型(buoyType)=${buoyType.describe()};\n")
            append("[5] 浮标编号(buoyNumber)=${buoyNumber};\n")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuoyInfoPacket) return false

        if (isMock != other.isMock) return false
        if (timestamp != other.timestamp) return false
        if (latLng != other.latLng) return false
        if (buoyType != other.buoyType) return false
        if (buoyNumber != other.buoyNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isMock.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + latLng.hashCode()
        result = 31 * result + buoyType.hashCode()
        result = 31 * result + buoyNumber.hashCode()
        return result
    }
}
