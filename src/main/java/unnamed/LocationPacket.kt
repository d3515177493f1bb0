/*
 * Encodes and decodes a location report body as a packed bit stream: a 5-bit point count, a 34-bit
 * start time, a 10-bit interval, then 106 bits per point. parseBody reads these fields at fixed
 * bit offsets into the mutable properties, and buildBody writes the same fields in the same order,
 * then pads with zeros to whole bytes. equals and hashCode use only these three body fields.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

/**
 * 位置信息报文: 位置点个数、起始时间(时间戳, 单位为s)、时间间隔, 其后为位置点列表.
 */
class LocationPacket : BasePacket {
    /**
     * 生效时间
     */
    var startTime: Int = 0

    /**
     * 时间间隔
     */
    var interval: Int = 0

    /**
     * 位置点
     */
    var locations = listOf<GeoLocation>()

    /**
     * Passes fixed type 1 and code 2 to BasePacket; startTime defaults to the current time in
     * seconds.
     */
    constructor(
        startTime: Int = nowTimeSeconds(),
        interval: Int = 0,
        locations: List<GeoLocation> = listOf(),
    ) : super(type = 1, code = 2) {
        this.startTime = startTime
        this.interval = interval
        this.locations = locations
    }

    override fun parseBody(data: ByteArray): Boolean {
        // Seven bytes cover the 49 header bits; the length needed for the points is checked once
        // the count is known.
        if (data.size < 7) return false
        // 起止范围0~4, 共5位
        val size = data.slice(0, 5).bitsToInt()
        startTime = TelemetryCodec.decodeTime(data.slice(5, 34))
        interval = data.slice(39, 10).bitsToInt()
        // For example, a count of 2 needs 49 + 212 = 261 bits, so at least 33 bytes.
        if (data.size * 8 < 49 + size * 106) return false
        val locationList = mutableListOf<GeoLocation>()
        var start = 49
        repeat(size) {
            val location = GeoLocation()
            val parseSuccessful = location.parseBytes(data.slice(start, 106))
            // A failing point rejects the whole body and leaves locations unchanged, although
            // startTime and interval have already been overwritten.
            if (!parseSuccessful) return false
            locationList.add(location)
            start += 106
        }
        locations = locationList
        return true
    }

    override fun buildBody(): ByteArray {
        val buffer = StringBuilder()
        // 位置点的个数
        buffer.append(locations.size.toByte().toBinaryString().substring(3))
        // 起始时间
        buffer.append(ByteUtils.toBinary(TelemetryCodec.encodeTime(startTime)).substring(6))
        // 间隔时间
        buffer.append(ByteUtils.toBinary(interval.toBytes(2)).substring(6))
        // 位置点信息
        locations.forEach {
            buffer.append(it.toCoordinateString())
        }
        val dataStr = buffer.toString()
        // Rounds up to a multiple of 8: one point gives 49 + 106 = 155 bits, padded to 160, that
        // is 20 bytes.
        val needLength = ceil(dataStr.length / 8.0).toInt() * 8
        val paddingStr = dataStr.padEnd(needLength, '0')
        return binaryToBytes(paddingStr)
    }

    override fun toString() = buildString {
        append(describe())
        appendLine("[7] 起始时间戳(startTime)=北京时间戳 $startTime 秒, ${timeSecondsToSystemDateTime(startTime)};")
        appendLine("[8] 时间间隔(interval)=$interval 秒;")
        appendLine("[9] 位置点列表(locationArray)=")
        locations.forEachIndexed { i, it ->
            appendLine("[9.${i + 1}] 位置点${i + 1}")
            append(it.describe("9.${i + 1}"))
        }
    }

    /**
     * Type and code from BasePacket take no part in the comparison.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LocationPacket) return false

        if (startTime != o.startTime) return false
        if (interval != o.interval) return false
        if (locations != o.locations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + interval.hashCode()
        result = 31 * result + locations.hashCode()
        return result
    }
}
