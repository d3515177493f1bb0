/*
 * Holds one position report and converts it to and from a packed bit form. fromBytes reads five
 * bit fields through the TelemetryCodec decoders, and parse feeds it hex text. encodeFields builds
 * the bit string that toByteArray packs into bytes, while format and toString render the fields as
 * labelled text.
 */
package unnamed

/**
 * Position report: longitude, latitude, height, speed and heading, packed into a bit string.
 */
data class GpsPoint(
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var altitude: Double = 0.0,
    var speed: Float = 0f,
    var heading: Float = 0f

) : Message {

    override fun toByteArray(): ByteArray =
        encodeFields().bits2bytes()

    override fun toHexString(): String = toByteArray().toHexString(false)

    // Each field is read at a fixed offset and length
    fun fromBytes(data: ByteArray): Boolean {
        // The fields span bits 5 to 135 (5+39+38+29+13+12 = 136 bits), which is exactly 17 bytes.
        if (data.size < 17) return false
        longitude = TelemetryCodec.decodeLongitude(data.sliceBits(5, 39))
        latitude = TelemetryCodec.decodeLatitude(data.sliceBits(44, 38))
        altitude = TelemetryCodec.decodeHeight(data.sliceBits(82, 29))
        speed = TelemetryCodec.decodeSpeed(data.sliceBits(111, 13))
        heading = TelemetryCodec.decodeHeading(data.sliceBits(124, 12))
        return true
    }

    /**
     * Any exception from hex decoding or a decoder becomes false, but fields assigned before the
     * throw keep their new values.
     */
    override fun parse(str: String): Boolean =
        runCatching { fromBytes(str.hex2bytes()) }.getOrDefault(false)

    /** Concatenates the binary forms of all fields. */
    fun encodeFields(): String {
        // Each binary string loses a fixed number of leading characters (1, 2, 3, 3, 4) before the
        // fields are joined in the same order fromBytes reads them.
        val longitudeBin = TelemetryCodec.encodeLongitude(longitude).toBinary().substring(1)
        val latitudeBin = TelemetryCodec.encodeLatitude(latitude).toBinary().substring(2)
        val altitudeBin = TelemetryCodec.encodeHeight(altitude).toBinary().substring(3)
        val speedBin = TelemetryCodec.encodeSpeed(speed).toBinary().substring(3)
        val headingBin = TelemetryCodec.encodeHeading(heading).toBinary().substring(4)
        return longitudeBin + latitudeBin + altitudeBin + speedBin + headingBin
    }

    fun format(tag: String): String {
        val i1 = "[$tag.1] 经度(longitude)=${longitude}°;"
        val i2 = "[$tag.2] 纬度(latitude)=${latitude}°;"
        val i3 = "[$tag.3] 高程(height)=${altitude}m;"
        val i4 = "[$tag.4] 速度(speed)=${speed}m/s;"
        val i5 = "[$tag.5] 航向角(heading)=${heading}°;"
        return "$i1\n$i2\n$i3\n$i4\n$i5\n"
    }

    override fun toString(): String {
        return "经度:${longitude}°,纬度:${latitude}°,高程:${altitude}m,速度:${speed}m/s,航向角:${heading}°;"
    }
}
