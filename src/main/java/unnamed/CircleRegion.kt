/*
 * Models a circular region by centre longitude and latitude in degrees and radius in metres, and
 * converts it to and from a packed bit layout tagged with type 0010. encodeBits and parse share
 * that layout, so an offset or width changed in one must change in the other; formatWithTag and
 * toString only render the fields as text.
 */
package unnamed

public class CircleRegion(
    /** 圆心经度 */
    public var longitude: Double = 0.0,
    /** 圆心纬度 */
    public var latitude: Double = 0.0,
    /** 半径(米) */
    public var radius: Int = 0
) : Region {
    public companion object {
    }

    override fun formatWithTag(tag: String): String {
        fun tag(index: Int, p: Any?) = "[$tag.$index] $p"
        val s1 = tag(1, "圆心经度(longitude)=$longitude°;")
        val s2 = tag(2, "圆心纬度(latitude)=$latitude°;")
        val s3 = tag(3, "半径(radius)=${radius}m;")
        return "$s1\n" +
                "$s2\n" +
                "$s3\n"
    }

    /**
     * Emits the type bits, then each codec or byte result with its leading bits stripped; the
     * radius keeps the low 20 of its 24 bits, which matches the 20-bit read in parse.
     */
    override fun encodeBits(): String {
        return buildString {
            append("0010")
            append(TelemetryCodec.encodeLongitude(longitude).toBitString().run { substring(1) })
            append(TelemetryCodec.encodeLatitude(latitude).toBitString().run { substring(2) })
            append(radius.toBytes(3).toBitString().run { substring(4) })
        }
    }

    override fun parse(data: ByteArray): Boolean {
        // 13 bytes give 104 bits, exactly where the radius field ends: type at bit 3 for 4 bits,
        // longitude from 7 to 45, latitude from 46 to 83, radius from 84 to 103.
        if (data.size < 13) {
            return false
        }
        val ubyte = data.extractBits(3, 4).toBitString().substring(4)
        if (!ubyte.contains("0010")) {
            return false
        }
        longitude = TelemetryCodec.decodeLongitude(data.extractBits(7, 39))
        latitude = TelemetryCodec.decodeLatitude(data.extractBits(46, 38))
        radius = data.extractBits(84, 20).toInt()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CircleRegion) return false

        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (radius != other.radius) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + radius.hashCode()
        return result
    }

    override fun toString(): String {
        return "圆形区域[经度:${longitude}°,纬度:${latitude}°,半径:${radius}m]"
    }

}
