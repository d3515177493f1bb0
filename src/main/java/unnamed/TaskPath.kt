/*
 * Encodes and decodes a route packet body as a bit stream: a 25-bit task number, a 4-bit point
 * count, then 106 bits per point. parseBody reads these fields at fixed bit offsets, and buildBody
 * writes them in the same order as a binary string padded to whole bytes. equals and hashCode use
 * taskNumber and locations.
 */
package unnamed

import kotlin.math.ceil

/**
 * 航线数据
 */
class TaskPath(

    /**
     * [7]-(25) 任务编号
     *
     *
     * 专用对象
     * @see TaskNumber
     */
    var taskNumber: TaskNumber = TaskNumber(),


    /**
     * [8] 路径点列表 [8.1-*]
     */
    var locations: List<GeoLocation> = emptyList(),

    ) : BasePacket(type = 2, code = 9) {

    override fun parseBody(data: ByteArray): Boolean {
        // 17 bytes is the smallest body holding one point: 29 + 106 = 135 bits, rounded up to
        // whole bytes.
        if (data.size < 17) {
            return false
        }

        // [7]-(25) 任务编号
        taskNumber.parse(data.extractBits(0, 25))

        // [8]-(4) 路径点数
        val locationSize = data.extractBits(25, 4).toInt()

        // [8]-(节点点数*106) 路径点坐标 [8.1-*]
        if (locationSize < 0 || data.size.toLong() * 8 < locationSize.toLong() * 106 + 29) {
            return false
        }

        locations = ArrayList<GeoLocation>(locationSize).apply {

            var start = 29
            for (i in 0 until locationSize) {


                add(GeoLocation().apply {
                    if (!parseBytes(data.extractBits(start, 106))) {
                        // This returns from parseBody itself, so locations keeps its previous
                        // value.
                        return false
                    }
                    start += 106
                })
            }
        }

        return true
    }

    override fun buildBody(): ByteArray {
        val binaryString = buildString {
            // 航线号码
            append(taskNumber.code)
            // 航线总点数 (4 bits)
            append(locations.size.toByte().toBinaryString().substring(4))
            // 航线点经纬度
            for (location in locations) {
                append(location.toCoordinateString())
            }
        }
        // Pads with zeros to a byte boundary; for example, 135 bits become 136, which is 17 bytes.
        return binaryString.padEnd(ceil(binaryString.length / 8.0).toInt() * 8, '0').binaryToBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskPath) return false
        if (taskNumber != other.taskNumber) return false
        if (locations != other.locations) return false
        return true
    }

    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + locations.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(describe())
        append("[7] 任务编号(taskNumber)").append('=').append('\n').append(taskNumber.describe("7"))
        append("[8] 路径点列表(locations)").append('=').append('\n')

        locations.forEachIndexed { index, geoLocation ->
            val location = index + 1
            // Point labels start at 1.
            append("[8.${location}] 路径点${location}").append('\n')
            append(geoLocation.describe("8.${location}"))
        }

    }
}
