/*
 * Holds one buoy timeout report and converts it to and from a fixed binary frame. An optional
 * leading 0xCC byte marks mock data. After it come a four-byte header, a six-byte timestamp, a
 * ten-byte position, a type byte and a number byte. toByteArray writes that layout. parse turns
 * hex text into bytes and hands them to parseFrame, which fills the mutable fields in place.
 * equals and hashCode compare the same five fields, so two reports are equal exactly when all five
 * match.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * Ocean760 设备超时信息协议(EE16)
 */
data class BuoyReport(
    var isMock: Boolean = false, // 是否为模拟数据
    var timestamp: Long = 0, // 时间戳
    var latLng: GeoCoordinate = GeoCoordinate(), // 位置数据
    var buoyType: BuoyType = BuoyType.A, // 浮标类型
    var buoyNumber: Int = 0 // 浮标编号
) : BinaryMessage {
    fun toHex(): String = toByteArray().toHex()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuoyReport) return false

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

    /**
     * Returns whatever parseFrame reports. parseFrame leaves the object partly updated when it
     * returns false.
     */
    override fun parse(str: String): Boolean {
        val bytes = ByteStrings.hexToBytes(str)
        return parseFrame(bytes)
    }

    override fun toString(): String {
        val fields = buildString {
            append("[1] 是否为模拟数据(isMock)=${isMock};\n")
            append("[2] 时间戳(timestamp)=${timestamp} 毫秒, ${timestamp.timestampToSystemDateTime()};\n")
            append("[3] 位置数据(latLng)=${latLng};\n")
            append("[4] 浮标类型(buoyType)=${EnumDescriber.describe(this@BuoyReport.buoyType)};\n")
            append("[5] 浮标编号(buoyNumber)=${buoyNumber};\n")
        }

        return "Ocean760 设备超时信息协议(EE16)\n$fields"
    }

    override fun toByteArray(): ByteArray {
        // The plain frame is 4 + 6 + 10 + 1 + 1 = 22 bytes, and the marker byte makes it 23.
        val stream = BinaryStream.create(if (isMock) 23 else 22)
        if (isMock) {
            stream.writeByte(0xCC.toByte())
        }
        stream.writeBytes(ByteStrings.hexToBytes("EE160000"))
        stream.writeBytes(TimestampCodec.encodeTimestamp(timestamp))
        stream.writeBytes(latLng.toByteArray())
        stream.writeByte(buoyType.value.toByte())
        // Only the low eight bits are written, so a buoyNumber of 300 is stored as 44 and reads
        // back as 44.
        stream.writeByte(buoyNumber.toByte())
        stream.finish()
        return stream.toByteArray()
    }

    fun parseFrame(data: ByteArray): Boolean {
        // 22 bytes is the minimum for a plain frame; a mock frame needs one more byte, which is
        // checked once the marker is known.
        if (data.size < 22) return false
        val stream = BinaryStream.fromBytes(data)
        val isMock = stream.readByte() == 0xCC.toByte()
        if (isMock && data.size < 23) return false
        this.isMock = isMock
        // The byte read above is either the marker or the first header byte. A mock frame skips
        // all four header bytes, while a plain frame skips the remaining three. Either way the
        // stream then stands at the timestamp.
        val payloadLength = if (isMock) 4 else 3
        stream.skip(payloadLength)
        // A decode failure prints the trace and returns false, but isMock has already been
        // overwritten.
        timestamp = try {
            TimestampCodec.decodeTimestamp(stream.readBytes(6))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        if (!latLng.fromBytes(stream.readBytes(10))) return false
        val typeValue = stream.readByte()
        // A type byte that matches no BuoyType value rejects the frame and leaves buoyType
        // unchanged.
        buoyType = BuoyType.entries.firstOrNull { it.value.toByte() == typeValue } ?: return false
        // The byte is read as unsigned, giving 0..255.
        buoyNumber = stream.readByte().toUnsignedInt()
        return true
    }
}
