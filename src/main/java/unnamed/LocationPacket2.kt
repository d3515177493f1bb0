/*
 * Encodes and decodes a bit-packed body holding a start time, an interval and a list of GPS
 * points, on top of BasePacket's type and code. buildBody appends each field as '0'/'1' characters
 * and then turns the string into bytes. parseBody reads the same fields back by bit offset.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

class LocationPacket2(
    var startTime: Int = nowTimeSeconds(),
    var interval: Int = 0,
    var locations: List<GpsPoint> = emptyList()
) : BasePacket(type = 1, code = 4) {
    override fun buildBody(): ByteArray {
        val stringBuilder = StringBuilder()
        // Each field drops its leading characters so it takes the fixed bit width that parseBody's
        // slices expect.
        stringBuilder.append(locations.count().toByte().toBinaryString().substring(3))
        stringBuilder.append(startTime.timeToExpBinary().toBitString().substring(6))
        stringBuilder.append(interval.toFixedBytes(2).toBitString().substring(6))
        locations.forEach {
            stringBuilder.append(it.encodeFields())
        }
        val bits = stringBuilder.toString()
        // Pads with trailing zeros to whole bytes: 311 bits gives ceil(38.875) = 39 bytes, or 312
        // bits.
        return bits.padEnd((ceil(bits.length / 8.0)).toInt() * 8, '0').binaryStringToBytes()
    }

    override fun parseBody(data: ByteArray): Boolean {
        if (data.size < 7) return false
        val count = data.slice(0, 5).binaryToInt()
        startTime = data.slice(5, 34).expBinaryToTime()
        interval = data.slice(39, 10).binaryToInt()
        // The header ends at bit 49 and each point takes 131 bits, so two points need 311 bits,
        // which is at least 39 bytes.
        if (data.size * 8 < 7 * 7 + count * 131) return false

        val arr = mutableListOf<GpsPoint>()
        var index = 49
        repeat(count) {
            val point = GpsPoint()
            // A failing point returns false after startTime and interval have already been
            // overwritten, while locations keeps its old value.
            if (!point.fromBytes(data.slice(index, 131))) return false
            index += 131
            arr.add(point)
        }
        locations = arr
        return true
    }

    /**
     * Equality compares only this packet's own fields, not those held by BasePacket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationPacket2) return false

        if (startTime != other.startTime) return false
        if (interval != other.interval) return false
        if (locations != other.locations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTime
        result = 31 * result + interval
        result = 31 * result + locations.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(describe())
            appendLine("[7] 起始时间戳(startTime)=北京时间戳 $startTime 秒, ${timeSecondsToSystemDateTime(startTime)};")
            appendLine("[8] 时间间隔(interval)=$interval 秒;")
            appendLine("[9] 位置点列表(locationArray)=")
            locations.forEachIndexed { i, point ->
                appendLine("[9.${i+1}] 位置点${i+1}")
                append(point.format("9.${i+1}"))
            }
        }
    }
}
