/*
 * Converts a 0x3A message body to and from four 4-byte fields: card, timestamp in seconds, and
 * longitude and latitude as degrees times 1e7, while keeping the timestamp in milliseconds in
 * memory. parseBody reads the fields in that order and normalizes the coordinates. toByteArray
 * writes header() and then the same four fields in the same order, so the two methods must change
 * together.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * <p>
 * 发送下水记录(3A) 协议
 * </p>
 */
class DiveRecord(
    var card: Long = 0,
    var timestamp: Long = 0,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0
) : BaseMessage(cmd = 0x3A) {
    override fun parseBody(data: ByteArray):Boolean {
        val byteReader = ByteReader3.from(data)
        card = byteReader.read(4).toLong()
        // The wire value is in seconds, so multiplying by 1000 gives milliseconds; for example,
        // 1700000000 becomes 1700000000000.
        timestamp = byteReader.read(4).toLong() * 1000
        // The raw value is degrees times 1e7, so a raw 1215000000 gives 121.5 degrees.
        var lon = byteReader.read(4).toLong() / 1e7
        longitude = normalizeLongitude(lon, true, false)
        var lat = byteReader.read(4).toLong() / 1e7
        latitude = normalizeLatitude(lat, true, false)
        return true
    }

    override fun toByteArray(): ByteArray {
        val byteBuilder = ByteReader3.withCapacity(19)
        byteBuilder.write(header())
        byteBuilder.write(VarLengthBytes.toMinimalBytes(card, 4))
        // Dividing by 1000 drops any millisecond part, so a round trip keeps only whole seconds.
        byteBuilder.write(VarLengthBytes.toMinimalBytes(timestamp / 1000, 4))
        val lon = normalizeLongitude(longitude, true, true)
        val lat = normalizeLatitude(latitude, true, true)
        // toLong truncates toward zero, so any digits past the seventh decimal place are lost.
        byteBuilder.write(VarLengthBytes.toMinimalBytes((lon * 1e7).toLong(), 4))
        byteBuilder.write(VarLengthBytes.toMinimalBytes((lat * 1e7).toLong(), 4))
        byteBuilder.flip()
        return byteBuilder.readRemaining()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiveRecord) return false
        if (card != other.card) return false
        if (timestamp != other.timestamp) return false
        // Double.compareTo treats NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with hashCode.
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = card.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        return result
    }

    override fun toString(): String {
        var str = describe()
        str += "[3] 浮标北斗卡号(card)=$card;\n"
        str += "[4] 时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};\n"
        str += "[5] 经度(longitude)=$longitude;\n"
        str += "[6] 纬度(latitude)=$latitude;\n"
        return "Ocean760 发送下水记录(3A)\n$str"
    }
}
