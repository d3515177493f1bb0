/*
 * Request with command 0x38 that asks for weather at a longitude and latitude. Coordinates travel
 * as degrees times 10^7 in 4-byte fields: toByteArray writes the command byte, then longitude and
 * latitude in little-endian order. parseBody reads the two fields back, divides them by 10^7 and
 * normalizes them.
 */
package unnamed

/**
 * 获取指定经纬度的气象信息
 */
class WeatherQueryPacket(
    /**
     * 经度
     */
    var longitude: Double = 0.0,
    /**
     * 纬度
     */
    var latitude: Double = 0.0,
) : BaseMessage(cmd = 0x38) {

    override fun parseBody(data: ByteArray) : Boolean
    {
        val binaryStream = BinaryStream.wrap(data)
        // Reads no command byte, so data starts at the longitude; the method returns true for any
        // input it gets through.
        longitude = normalizeLongitude(binaryStream.read(4).toInt() / 10000000.0, true, false)
        latitude = normalizeLatitude(binaryStream.read(4).toInt() / 10000000.0, true, false)
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherQueryPacket) return false

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        return result
    }

    override fun toByteArray(): ByteArray {
        val binaryStream =
            BinaryStream.create(11)
        binaryStream.writeByte(cmd)
        // For example, 116.3974 degrees becomes 1163974000 and 180 becomes 1800000000 before being
        // written as 4 bytes.
        binaryStream.write(
            ((normalizeLongitude(longitude, true, true) *
                    1e7).toLong()).toBytesLE(byteSize = 4))
        binaryStream.write(
            ((normalizeLatitude(latitude, true, true) *
                    1e7).toLong()).toBytesLE(byteSize = 4))
        binaryStream.finish()
        return binaryStream.toByteArray()
    }

    override fun toString(): String {
        return "Ocean760 获取指定经纬度的气象信息(38)\n${describe()}[3] 经度(longitude)=$longitude;\n[4] 纬度(latitude)=$latitude;\n"
    }
}
