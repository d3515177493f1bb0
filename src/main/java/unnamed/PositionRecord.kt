/*
 * Holds one position fix (card number, time, coordinates, altitude, speed and heading) and
 * converts it between a packed bit layout, hex text and readable text. parse turns hex into bytes
 * and runs decode, which fills the properties from fixed bit ranges. encodeFields and toByteArray
 * go the other way, and toHexString builds on toByteArray.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime

/**
 * 定位记录数据体
 */
data class PositionRecord(
    var cardNumber: Int = 1,
    var timestamp: Int = nowTimeSeconds(),
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var altitude: Double = 0.0,
    var speed: Float = 0F,
    var heading: Float = 0F
) : BinaryMessage {
    fun decode(data: ByteArray): Boolean {
        // The last field ends at bit 192 (3 unread leading bits plus 24+34+39+38+29+13+12 = 189
        // field bits), which is exactly 24 bytes.
        if (data.size < 24) return false
        // 按位偏移和位长截取各字段
        cardNumber = data.subBytes(3, 24).bytesToInt()
        // Each offset is the previous offset plus that field's width, e.g. 3 + 24 = 27 here and 27
        // + 34 = 61 for longitude.
        timestamp = data.subBytes(27, 34).decodeTime()
        longitude = data.subBytes(61, 39).decodeLongitude()
        latitude = data.subBytes(100, 38).decodeLatitude()
        altitude = data.subBytes(138, 29).decodeHeight()
        speed = data.subBytes(167, 13).decodeSpeed()
        heading = data.subBytes(180, 12).decodeHeading()
        return true
    }

    /**
     * Joins the per-field strings in decode's field order. Each substring drops leading characters
     * to cut a field to the width decode reads; the card number is kept whole. toByteArray packs
     * the joined result with binaryToBytes.
     */
    fun encodeFields(): String {
        val cardNumberStr = cardNumber.toBytes(3).bytesToHexString().substring(0)
        val timeStr = timestamp.encodeTime().bytesToHexString().substring(6)
        val longitudeStr = longitude.encodeLongitude().bytesToHexString().substring(1)
        val latitudeStr = latitude.encodeLatitude().bytesToHexString().substring(2)
        val heightStr = altitude.encodeHeight().bytesToHexString().substring(3)
        val speedStr = speed.encodeSpeed().bytesToHexString().substring(3)
        val headingStr = heading.encodeHeading().bytesToHexString().substring(4)
        return cardNumberStr + timeStr + longitudeStr + latitudeStr + heightStr + speedStr + headingStr
    }

    /**
     * Any exception from hexToBytes or decode becomes false. Because decode assigns properties one
     * at a time, a throw partway through leaves the earlier properties already overwritten.
     */
    override fun parse(str: String) = runCatching { decode(str.hexToBytes()) }.getOrDefault(false)

    override fun toString(): String {
        return "卡号:$cardNumber,时间戳:${timestamp}秒 ${timestamp.timeSecondsToSystemDateTime()},经度:$longitude°,纬度:$latitude°,高程:$altitude" +
                "m,速度:${speed}m/s,航向角:$heading°;"
    }

    /**
     * Prefixes each line with the tag and the field index, so tag "2" gives "[2.1]" through
     * "[2.7]".
     */
    fun describe(tag: String): String {
        return "[$tag.1] 卡号(card)=${cardNumber};\n" +
                "[$tag.2] 时间戳(time)=北京时间${timestamp}秒 ${timestamp.timeSecondsToSystemDateTime()};\n" +
                "[$tag.3] 经度(longitude)=${longitude}°;\n" +
                "[$tag.4] 纬度(latitude)=${latitude}°;\n" +
                "[$tag.5] 高程(height)=${altitude}m;\n" +
                "[$tag.6] 速度(speed)=${speed}m/s;\n" +
                "[$tag.7] 航向角(heading)=${heading}°;\n"
    }

    override fun toByteArray(): ByteArray {
        return encodeFields().binaryToBytes()
    }

    override fun toHexString(): String {
        return toByteArray().toHexString(noSpace = false)
    }
}
