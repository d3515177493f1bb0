/*
 * Packs a longitude/latitude pair into a fixed 10-byte record and back, with Base64 text as the
 * outer form for encodeBase64 and parse. toByteArray writes each axis as a normalized float plus a
 * hemisphere letter; fromBytes reads the same layout in the same order and passes the float and a
 * hemisphere flag to the normalizers. Equality compares both doubles with compareTo, matching
 * Double.hashCode.
 */
package unnamed

class GeoCoordinate(
        var longitude: Double = 0.0,
        var latitude: Double = 0.0,
) : Message {

    fun encodeBase64(): String {
        return toByteArray().toBase64()
    }

    override fun parse(str: String): Boolean {
        return fromBytes(java.util.Base64.getDecoder().decode(str))
    }

    fun fromBytes(data: ByteArray): Boolean {
        // Two 4-byte floats and two letter bytes make 10; shorter input returns false and leaves
        // both fields unchanged.
        if (data.size < 10) {
            return false
        }
        val stream = BinaryStream.wrap(data)
        longitude = normalizeLongitude(
                bytesToFloat(stream.readBytes(4)).toDouble(),
                stream.readByte() == 'E'.code.toByte(),
                false
        )
        latitude = normalizeLatitude(
                bytesToFloat(stream.readBytes(4)).toDouble(),
                stream.readByte() == 'N'.code.toByte(),
                false
        )
        return true
    }

    override fun toByteArray(): ByteArray {
        // Each coordinate is a 4-byte little-endian float followed by its hemisphere letter.
        return BinaryStream.allocate(10).apply {

            writeBytes(floatToBytes(normalizeLongitude(longitude, true, true).toFloat()).padStart(4, 0))
            // The letter follows the sign of the stored value, not of the normalized float; on
            // reading, any byte other than 'E' gives false.
            writeByte(if (longitude >= 0) 'E'.code.toByte() else 'W'.code.toByte())
            writeBytes(floatToBytes(normalizeLatitude(latitude, true, true).toFloat()).padStart(4, 0))
            writeByte(if (latitude >= 0) 'N'.code.toByte() else 'S'.code.toByte())
            finish()
        }.array()
    }

    private fun floatToBytes(f: Float): ByteArray {
        val i = java.lang.Float.floatToIntBits(f)
        val bytes = ByteArray(4)
        for (j in 0..3) {
            // Byte j holds bits 8j to 8j+7, so byte 0 is the least significant.
            bytes[j] = ((i shr (j * 8)) and 0xFF).toByte()
        }
        return bytes
    }

    private fun bytesToFloat(bytes: ByteArray): Float {
        var i = 0
        for (j in bytes.indices) {
            // Reverses floatToBytes: for bytes 00 00 80 3F the int becomes 0x3F800000, which is
            // 1.0f.
            i = i or (((bytes[j].toInt() and 0xFF) shl (j * 8)))
        }
        return java.lang.Float.intBitsToFloat(i)
    }

    override fun toString(): String {
        return "经度: $longitude 度, 纬度: $latitude 度"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoCoordinate) return false

        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        return result
    }

}
