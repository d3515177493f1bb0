/*
 * Encodes and decodes a location packet body as a bit stream: a 5-bit point count, a 34-bit start
 * time, a 10-bit interval, then 155 bits per GpsPosition, zero-padded to whole bytes. parseBody
 * reads the fields in that order and fills this object, and buildBody writes the same layout back
 * from the current fields.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import kotlin.math.ceil

/**
 * 位置信息传输（簇）协议
 *
 * [7] 起始时间戳：定长 34 位
 * [8] 时间间隔：定长 10 位
 * [9] 位置点列表：不定长数据，每个位置点为 155 位
 */
data class LocationMessage(
    /** [7] 起始时间戳（北京时间时间戳（秒，int）） */
    var startTime: Int = nowTimeSeconds(),
    /** [8] 时间间隔（秒） */
    var interval: Int = 0,
    /** [9] 位置点列表 */
    var locations: List<GpsPosition> = emptyList(),
) : BasePacket(type = 1, code = 6) {

    override fun parseBody(data: ByteArray): Boolean {
        // The three header fields take 49 bits, so at least 7 bytes are needed before any field is
        // read.
        if (data.size < 7) return false

        // 前 5 位：位置点数量
        val locationCount = ByteUtils4
            .bitsToInt(ByteUtils4.readBits(data, 0, 5))
        // 起始时间戳（北京时间时间戳（秒，int））
        startTime = ByteUtils4
            .readBits(data, 5, 34)
            .let { decodeTime(it) }
        // 时间间隔（秒）
        interval = ByteUtils4
            .bitsToInt(ByteUtils4.readBits(data, 39, 10))
        // Checks the real length only after the count is known, e.g. 2 points need 49 + 310 = 359
        // bits, so 45 bytes; startTime and interval are already overwritten when this returns
        // false.
        if (data.size * 8 < 49 + locationCount * 155) return false
        // 位置点列表，每个位置点 155 位
        locations = (0 until locationCount).map {
            GpsPosition().apply {
                // map is inline, so this return leaves parseBody itself with false on the first
                // point that fails to decode, and locations keeps its old value.
                if (!decode(
                        ByteUtils4
                            .readBits(data, 49 + it * 155, 155)
                    )
                ) return false
            }
        }
        return true
    }

    override fun buildBody(): ByteArray {
        val sb = StringBuilder()
        sb.append(
            locations.size.toByte()
                .toBinaryString()
                .substring(3)
        ) // 只取最后 5 位
        sb.append(
            ByteUtils4
                .toBinary(
                    encodeTime(startTime)
                ).substring(6)
        ) // 只取最后 34 位
        sb.append(
            ByteUtils4
                .toBinary(intToBytes(interval, 2)).substring(6)
        ) // 只取最后 10 位
        locations.forEach { sb.append(it.toBitString()) }
        val str = sb.toString()
        // Pads to whole bytes with zeros, e.g. one point gives 49 + 155 = 204 bits, so 26 bytes
        // with 4 padding bits; no points gives 49 bits in 7 bytes, the smallest body parseBody
        // accepts.
        val byteCount = ceil(str.length / 8.0).toInt()
        return str.padEnd(byteCount * 8, '0')
            .binaryToBytes()
    }

    /**
     * Starts from the base description, then lists each point numbered from 1 under field 9.
     */
    override fun toString(): String = buildString {
        append(describe())
        appendLine("[7] 起始时间戳(startTime)=北京时间戳 $startTime 秒, ${startTime.timeSecondsToSystemDateTime()};")
        appendLine("[8] 时间间隔(interval)=$interval 秒;")
        appendLine("[9] 位置点列表(locationArray)=")
        locations.forEachIndexed { index, gpsPosition ->
            appendLine("[9.${index + 1}] 位置点${index + 1}")
            append(gpsPosition.describe("9.${index + 1}"))
        }
    }
}
