package unnamed

/**
 * The 8-byte position of the 大众消费系统 frames (D1 to D5): 4 bytes longitude and 4 bytes
 * latitude, signed degrees times 1e7, the layout that opens [GpsFix]. The frames take a leading
 * 0x00 byte for "no location", so a longitude within 0..1.67 degrees east does not round-trip.
 */
data class GeoLocation2(
    var longitude: Double = 0.0,
    var latitude: Double = 0.0
) {
    /** Reads the first 8 bytes; false when fewer are given. */
    fun parseBytes(data: ByteArray): Boolean {
        if (data.size < 8) return false
        val reader = ByteReader.wrap(data)
        longitude = normalizeLongitude(reader.read(4).toInt() / 10000000.0, true, false)
        latitude = normalizeLatitude(reader.read(4).toInt() / 10000000.0, true, false)
        return true
    }

    fun toByteArray(): ByteArray =
        (normalizeLongitude(longitude, true, true) * 10000000.0).toLong().toMinimalBytes(4) +
                (normalizeLatitude(latitude, true, true) * 10000000.0).toLong().toMinimalBytes(4)

    override fun toString(): String = "经度: $longitude 度, 纬度: $latitude 度"
}
