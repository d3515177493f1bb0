/*
 * Holds the longitude and latitude of four corners and converts them to and from a bit layout.
 * encodeBits writes a 0100 tag, then the eight coordinates as binary text. parse reads them back
 * in the same order from bytes: a 4-bit tag, then alternating 39-bit longitude and 38-bit latitude
 * fields. The fields are mutable so parse can fill a default-constructed instance, and equals,
 * hashCode and toString cover all eight values.
 */
package unnamed

/** 四边形区域 */
class QuadrilateralArea(
    /** 左上角经度 */
    var leftTopLongitude: Double = 0.0,
    /** 左上角纬度 */
    var leftTopLatitude: Double = 0.0,
    /** 右上角经度 */
    var rightTopLongitude: Double = 0.0,
    /** 右上角纬度 */
    var rightTopLatitude: Double = 0.0,
    /** 左下角经度 */
    var leftBottomLongitude: Double = 0.0,
    /** 左下角纬度 */
    var leftBottomLatitude: Double = 0.0,
    /** 右下角经度 */
    var rightBottomLongitude: Double = 0.0,
    /** 右下角纬度 */
    var rightBottomLatitude: Double = 0.0
) : Region {

  /**
   * Corners go in the order left top, right top, left bottom, right bottom, each longitude before
   * its latitude, which is the order parse reads. The first character of each longitude text and
   * the first two of each latitude text are dropped, so changing a substring count shifts every
   * later field.
   */
  override fun encodeBits(): String {
        val b1Str = ByteUtils4.toBinaryString(TelemetryCodec.encodeLongitude(this.leftTopLongitude)).substring(1) //左上角经度
        val b2Str = ByteUtils4.toBinaryString(TelemetryCodec.encodeLatitude(this.leftTopLatitude)).substring(2) //左上角纬度
        val b3Str = ByteUtils4.toBinaryString(TelemetryCodec.encodeLongitude(this.rightTopLongitude)).substring(1) //右上角经度
        val b4Str = ByteUtils4.toBinaryString(TelemetryCodec.encodeLatitude(this.rightTopLatitude)).substring(2) //右上角纬度
        val b5Str = ByteUtils4.toBinaryString(TelemetryCodec.encodeLongitude(this.leftBottomLongitude)).substring(1) //左下角经度
        val b6Str = ByteUtils4.toBinaryString(TelemetryCodec.encodeLatitude(this.leftBottomLatitude)).substring(2) //左下角纬度
        val b7Str = ByteUtils4.toBinaryString(TelemetryCodec.encodeLongitude(this.rightBottomLongitude)).substring(1) //右下角经度
        val b8Str = ByteUtils4.toBinaryString(TelemetryCodec.encodeLatitude(this.rightBottomLatitude)).substring(2) //右下角纬度
        return "0100$b1Str$b2Str$b3Str$b4Str$b5Str$b6Str$b7Str$b8Str"
    }

    override fun parse(data: ByteArray): Boolean {
        // Fails before touching any field when the data is under 39 bytes, which is exactly the
        // 312 bits the layout uses: 4 + 4 × (39 + 38).
        if (data.size < 39) return false
        // The header's four bits (the last four characters of its binary text) must be the 0100
        // tag that encode writes.
        val id = ByteUtils4.toBinaryString(data.extractBits(0, 4)).substring(4)
        // A failed tag check also returns false and leaves all corners unchanged.
        if (!id.contains("0100")) return false
        this.leftTopLongitude = TelemetryCodec.decodeLongitude(data.extractBits(4, 39)) //左上角经度
        // Each offset sums the widths before it, so this latitude starts at bit 43, after the
        // 4-bit tag and the 39-bit longitude.
        this.leftTopLatitude = TelemetryCodec.decodeLatitude(data.extractBits(4 + 39, 38)) //左上角纬度
        this.rightTopLongitude = TelemetryCodec.decodeLongitude(data.extractBits(4 + 39 + 38, 39)) //右上角经度
        this.rightTopLatitude = TelemetryCodec.decodeLatitude(data.extractBits(4 + 39 + 38 + 39, 38)) //右上角纬度
        this.leftBottomLongitude = TelemetryCodec.decodeLongitude(data.extractBits(4 + 39 + 38 + 39 + 38, 39)) //左下角经度
        this.leftBottomLatitude = TelemetryCodec.decodeLatitude(data.extractBits(4 + 39 + 38 + 39 + 38 + 39, 38)) //左下角纬度
        this.rightBottomLongitude = TelemetryCodec.decodeLongitude(data.extractBits(4 + 39 + 38 + 39 + 38 + 39 + 38, 39)) //右下角经度
        // The last field starts at bit 274, and its 38 bits end at bit 312, the end of the 39-byte
        // minimum.
        this.rightBottomLatitude = TelemetryCodec.decodeLatitude(data.extractBits(4 + 39 + 38 + 39 + 38 + 39 + 38 + 39, 38)) //右下角纬度
        return true
    }

    /**
     * Gives one line per value, numbered .1 to .8 in encode order; for example, tag "A" on a
     * default instance starts with "[A.1] 左上角经度(leftTopLongitude)=0.0°;". Every line, including
     * the last, ends in a newline.
     */
    override fun formatWithTag(tag: String): String {
        var builder = ""
        builder += "[$tag.1] 左上角经度(leftTopLongitude)=${this.leftTopLongitude}°;\n"
        builder += "[$tag.2] 左上角纬度(leftTopLatitude)=${this.leftTopLatitude}°;\n"
        builder += "[$tag.3] 右上角经度(rightTopLongitude)=${this.rightTopLongitude}°;\n"
        builder += "[$tag.4] 右上角纬度(rightTopLatitude)=${this.rightTopLatitude}°;\n"
        builder += "[$tag.5] 左下角经度(leftBottomLongitude)=${this.leftBottomLongitude}°;\n"
        builder += "[$tag.6] 左下角纬度(leftBottomLatitude)=${this.leftBottomLatitude}°;\n"
        builder += "[$tag.7] 右下角经度(rightBottomLongitude)=${this.rightBottomLongitude}°;\n"
        builder += "[$tag.8] 右下角纬度(rightBottomLatitude)=${this.rightBottomLatitude}°;\n"
        return builder
    }

    /**
     * Compares with Double.compareTo rather than ==, so NaN equals NaN, while 0.0 and -0.0 count
     * as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuadrilateralArea) return false
        if (leftTopLongitude.compareTo(other.leftTopLongitude) != 0) return false
        if (leftTopLatitude.compareTo(other.leftTopLatitude) != 0) return false
        if (rightTopLongitude.compareTo(other.rightTopLongitude) != 0) return false
        if (rightTopLatitude.compareTo(other.rightTopLatitude) != 0) return false
        if (leftBottomLongitude.compareTo(other.leftBottomLongitude) != 0) return false
        if (leftBottomLatitude.compareTo(other.leftBottomLatitude) != 0) return false
        if (rightBottomLongitude.compareTo(other.rightBottomLongitude) != 0) return false
        if (rightBottomLatitude.compareTo(other.rightBottomLatitude) != 0) return false
        return true
    }

    /**
     * Folds the eight Double hashes with multiplier 31, in the same order equals checks them, so
     * equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = leftTopLongitude.hashCode()
        result = 31 * result + leftTopLatitude.hashCode()
        result = 31 * result + rightTopLongitude.hashCode()
        result = 31 * result + rightTopLatitude.hashCode()
        result = 31 * result + leftBottomLongitude.hashCode()
        result = 31 * result + leftBottomLatitude.hashCode()
        result = 31 * result + rightBottomLongitude.hashCode()
        result = 31 * result + rightBottomLatitude.hashCode()
        return result
    }

    override fun toString(): String = "四边形区域[左上角经度:${this.leftTopLongitude}°,左上角纬度:${this.leftTopLatitude}°,右上角经度:${this.rightTopLongitude}°,右上角纬度:${this.rightTopLatitude}°,左下角经度:${this.leftBottomLongitude}°,左下角纬度:${this.leftBottomLatitude}°,右下角经度:${this.rightBottomLongitude}°,右下角纬度:${this.rightBottomLatitude}°]"

    companion object

}
