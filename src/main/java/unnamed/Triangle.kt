/*
 * Holds the three vertices of a triangular region as longitude and latitude pairs and converts
 * them to and from bits via TelemetryCodec. encodeBits writes a 1000 prefix followed by each
 * vertex's longitude, then latitude, and parse reads the same six values back from fixed bit
 * positions; formatWithTag and toString only render the current values.
 */
package unnamed

data class Triangle(
    // 顶点 A
    @JvmField
    var aLongitude: Double = 0.0,
    @JvmField
    var aLatitude: Double = 0.0,
    // 顶点 B
    @JvmField
    var bLongitude: Double = 0.0,
    @JvmField
    var bLatitude: Double = 0.0,
    // 顶点 C
    @JvmField
    var cLongitude: Double = 0.0,
    @JvmField
    var cLatitude: Double = 0.0
) : Region {

    /**
     * 内容：顶点经纬度
     * @param tag 标签前缀
     * @return 返回格式化字符串
     * */
    override fun formatWithTag(tag: String): String {
        val sb = StringBuilder()
        // 顶点 A 经度
        sb.append("[$tag.1] 顶点A经度(aLongitude)=${aLongitude}°;")
        // 顶点 A 纬度
        sb.append("\n[$tag.2] 顶点A纬度(aLatitude)=${aLatitude}°;")
        // 顶点 B 经度
        sb.append("\n[$tag.3] 顶点B经度(bLongitude)=${bLongitude}°;")
        // 顶点 B 纬度
        sb.append("\n[$tag.4] 顶点B纬度(bLatitude)=${bLatitude}°;")
        // 顶点 C 经度
        sb.append("\n[$tag.5] 顶点C经度(cLongitude)=${cLongitude}°;")
        // 顶点 C 纬度
        sb.append("\n[$tag.6] 顶点C纬度(cLatitude)=${cLatitude}°;")
        return "$sb\n"
    }

    override fun encodeBits(): String {
        // Each longitude drops its first binary character and each latitude its first two before
        // concatenation, in A, B, C order.
        val lon0 = TelemetryCodec.encodeLongitude(aLongitude).toBinaryString().substring(1)
        val lat0 = TelemetryCodec.encodeLatitude(aLatitude).toBinaryString().substring(2)
        val lon1 = TelemetryCodec.encodeLongitude(bLongitude).toBinaryString().substring(1)
        val lat1 = TelemetryCodec.encodeLatitude(bLatitude).toBinaryString().substring(2)
        val lon2 = TelemetryCodec.encodeLongitude(cLongitude).toBinaryString().substring(1)
        val lat2 = TelemetryCodec.encodeLatitude(cLatitude).toBinaryString().substring(2)
        return "1000${lon0}${lat0}${lon1}${lat1}${lon2}${lat2}"
    }

    override fun parse(data: ByteArray): Boolean {
        // Fields run 39 bits for longitude and 38 for latitude from bit 9, ending at 202 + 38 =
        // 240 bits, which is exactly 30 bytes.
        if (data.size < 30) return false
        val tag = data.extractBits(5, 4).toBinaryString().substring(4)
        if (!tag.contains("1000")) return false

        // Nothing is assigned before both checks pass, so a false return leaves the previous
        // coordinates untouched.
        aLongitude = TelemetryCodec.decodeLongitude(data.extractBits(9, 39))
        aLatitude = TelemetryCodec.decodeLatitude(data.extractBits(48, 38))
        bLongitude = TelemetryCodec.decodeLongitude(data.extractBits(86, 39))
        bLatitude = TelemetryCodec.decodeLatitude(data.extractBits(125, 38))
        cLongitude = TelemetryCodec.decodeLongitude(data.extractBits(163, 39))
        cLatitude = TelemetryCodec.decodeLatitude(data.extractBits(202, 38))
        return true
    }

    /**
     * Overrides the data class toString; equals, hashCode and copy still use all six coordinates.
     */
    override fun toString(): String {
        // 构建三角形信息报告字符串
        return "三角形区域" +
                "[" +
                "顶点A经度:${aLongitude}°," +
                "顶点A纬度:${aLatitude}°," +
                "顶点B经度:${bLongitude}°," +
                "顶点B纬度:${bLatitude}°," +
                "顶点C经度:${cLongitude}°," +
                "顶点C纬度:${cLatitude}°" +
                "]"
    }

    companion object {


    }

}
