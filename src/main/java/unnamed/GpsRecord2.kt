/*
 * Mutable GPS record that converts between its fields and a bit-packed message. Parsing turns a
 * hex string into bytes and reads fixed bit fields through TelemetryCodec. Encoding builds a
 * binary-digit string from the encoded fields and packs it into bytes or hex. An exception while
 * parsing yields false, and any fields already assigned keep their new values.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime

data class GpsRecord2(
    /**
     * 3字节的卡号数据
     */
    var card: Int = 1,
    /**
     * 时间戳，单位秒
     */
    var timestamp: Int = nowTimeSeconds(),
    /**
     * 经度
     */
    var longitude: Double = 0.0,
    /**
     * 纬度
     */
    var latitude: Double = 0.0,
    /**
     * 高度，单位米
     */
    var height: Double = 0.0,
) : Message {
    override fun parse(str: String): Boolean = runCatching {
        parseBytes(str.hexToBytes())
    }.getOrDefault(false)

    fun parseBytes(data: ByteArray): Boolean {
        // Field bounds add up as 4+24=28, 28+34=62, 62+39=101, 101+38=139 and 139+29=168 bits, so
        // at least 21 bytes are needed; bytes past that are not read.
        if (data.size < 21) // 不足 168 位
            return false

        // 卡号：从第 4 位起，共 24 位
        card = data.sliceBits(4, 24).bitsToInt()

        // 时间戳：从第 28 位起，共 34 位
        timestamp = TelemetryCodec.decodeTime(data.sliceBits(28, 34))

        // 经度：从第 62 位起，共 39 位
        longitude = TelemetryCodec.decodeLongitude(data.sliceBits(62, 39))

        // 纬度：从第 101 位起，共 38 位
        latitude = TelemetryCodec.decodeLatitude(data.sliceBits(101, 38))

        // 高度：从第 139 位起，共 29 位
        height = TelemetryCodec.decodeHeight(data.sliceBits(139, 29))

        return true
    }

    override fun toEncodedString(): String {
        return this.toByteArray().toHex()
    }

    override fun toByteArray(): ByteArray {
        return this.buildPayload().binaryToBytes()
    }

    /**
     * Each encoded value's leading characters are cut off so that only the field's width stays;
     * the card takes 3 bytes, which is 24 digits.
     */
    fun buildPayload(): String {
        // 卡号数据，3字节
        val cardSection = card.toBytes(3).toBinaryString()
        // 时间戳
        val timeSection = timestamp.encodeTime().toBinaryString().substring(6) // 去除前面的6个字符
        // 经度
        val longitudeSection = longitude.encodeLongitude().toBinaryString().substring(1) // 去除前面的1个字符
        // 纬度
        val latitudeSection = latitude.encodeLatitude().toBinaryString().substring(2) // 去除前面的2个字符
        // 高度
        val heightSection = height.encodeHeight().toBinaryString().substring(3) // 去除前面的3个字符
        return cardSection + timeSection + longitudeSection + latitudeSection + heightSection
    }

    /**
     * Each line is numbered under the tag, so tag "A" gives the labels "[A.1]" to "[A.5]".
     */
    fun formatLines(tag: String): String = buildString {
        append("[$tag.1] 卡号(card)=$card;").appendLine()
        append("[$tag.2] 时间戳(time)=北京时间${timestamp}秒 ${timestamp.timeSecondsToSystemDateTime()};").appendLine()
        append("[$tag.3] 经度(longitude)=${longitude}°;").appendLine()
        append("[$tag.4] 纬度(latitude)=${latitude}°;").appendLine()
        append("[$tag.5] 高程(height)=${height}m;").appendLine()
    }

    override fun toString(): String {
        return "卡号:$card,时间戳:${timestamp}秒 ${timestamp.timeSecondsToSystemDateTime()},经度:${longitude}°,纬度:${latitude}°,高程:${height}m;"
    }

}
