/*
 * Holds one position (longitude and latitude in degrees, height in metres) and converts it to and
 * from a packed bit layout. Decoding reads three bit fields from a byte array, and encoding joins
 * the encoded fields into a binary string. The hex and byte forms are built on these two paths.
 * Parsing overwrites the three mutable fields in place.
 */
package unnamed

class GeoLocation(var longitude: Double = 0.0, var latitude: Double = 0.0, var height: Double = 0.0) :
    Message {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoLocation) return false

        // compareTo is used so that NaN equals NaN and 0.0 differs from -0.0, which matches
        // Double.hashCode.
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (height.compareTo(other.height) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun parse(str: String): Boolean {
        // Any exception, such as bad hex input, becomes false instead of being thrown.
        return kotlin.runCatching {
            this.parseBytes(str.hexToBytes())
        }.getOrDefault(false)
    }

    override fun toByteArray(): ByteArray {
        return this.toCoordinateString().binaryToBytes()
    }

    override fun toHexString(): String {
        return this.toByteArray().toHex(uppercase = true)
    }

    override fun toString(): String {
        return "经度:${this.longitude}°,纬度:${this.latitude}°,高程:${this.height}m;"
    }

    fun parseBytes(data: ByteArray): Boolean {
        // The fields end exactly at bit 112 (6+39+38+29), the end of the 14 required bytes, so the
        // first 6 bits are never read.
        if (data.size < 14) return false
        this.longitude = data.sliceBits(6, 39).decodeLongitude() // 经度
        this.latitude = data.sliceBits(45, 38).decodeLatitude() // 纬度
        this.height = data.sliceBits(83, 29).decodeHeight() // 高程
        return true
    }

    fun toCoordinateString(): String {
        // The leading bits are dropped from each encoded value, and the kept lengths must total
        // the 106 bits that TaskRecord.parseBody reads per point.
        return this.longitude.encodeLongitude().toBinaryString().substring(1) + // 经度
                this.latitude.encodeLatitude().toBinaryString().substring(2) +   // 纬度
                this.height.encodeHeight().toBinaryString().substring(3)            // 高程
    }

    /**
     * The tag prefixes each line, so tag "9.1" gives "[9.1.1]" to "[9.1.3]".
     */
    fun describe(tag: String) =
        "[$tag.1] 经度(longitude)=${this.longitude}°;\n" +
                "[$tag.2] 纬度(latitude)=${this.latitude}°;\n" +
                "[$tag.3] 高程(height)=${this.height}m;\n"
}
