/*
 * Encodes and decodes a type 2, code 23 packet that carries a planned route: task number, start
 * point, waypoints, end point, user type and free text. buildBody joins the fields into a string
 * of '0' and '1' characters, pads it to a byte boundary and converts it to bytes. parseBody walks
 * the same layout with a running bit index: 25 bits of task number, 106 bits per location, a 3-bit
 * waypoint count, 5 bits of user type, then whole bytes of GBK text. Each field is assigned as
 * soon as it parses, so a later failure can leave earlier fields already replaced. equals and
 * hashCode both cover all six fields.
 */
package unnamed

import kotlin.math.ceil

/**
 * 规划
 */
class TaskMessage(
    var taskNumber: TaskNumber = TaskNumber(),
    var startLocation: GeoLocation = GeoLocation(),
    var wayLocations: List<GeoLocation> = emptyList(),
    var endLocation: GeoLocation = GeoLocation(),
    var userType: UserType = UserType.NONE,
    var content: String = ""
) : BasePacket(type = 2, code = 23) {
    override fun buildBody(): ByteArray {
        val bitString = buildString {
            append(taskNumber.code)
            append(startLocation.toCoordinateString())
            // The 3-bit field can only express 0 to 7 waypoints.
            append(wayLocations.size.toByte().toBinaryString().substring(5))  // 3 bits
            wayLocations.forEach { append(it.toCoordinateString()) }
            append(endLocation.toCoordinateString())
            append(userType.value.toByte().toBinaryString().substring(3))  // 5 bits
            append(content.encodeGbk().toBinaryString())
        }
        // Padding rounds up to whole bytes; for example 250 bits gives ceil(31.25) = 32 bytes, so
        // six '0' bits are appended.
        return bitString.padEnd(ceil(bitString.length / 8.0).toInt() * 8, '0').toBinaryBytes()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskMessage) return false
        if (taskNumber != other.taskNumber) return false
        if (startLocation != other.startLocation) return false
        if (wayLocations != other.wayLocations) return false
        if (endLocation != other.endLocation) return false
        if (userType != other.userType) return false
        if (content != other.content) return false
        return true
    }
    override fun parseBody(bodyBytes: ByteArray): Boolean {
        // 31 bytes is 248 bits, the smallest whole-byte size holding the 245 fixed bits (25 + 106
        // + 3 + 106 + 5) with no waypoints.
        if (bodyBytes.size < 31) return false
        var bitIdx = 0
        // The task number is parsed into the existing object, while locations are parsed into
        // fresh objects and swapped in only on success.
        taskNumber.parse(bodyBytes.extractBits(bitIdx, 25))
        bitIdx += 25
        val startLocation = GeoLocation()
        val result = startLocation.parseBytes(bodyBytes.extractBits(bitIdx, 106))
        if (!result) return false
        this.startLocation = startLocation
        bitIdx += 106

        val wayCount = bodyBytes
            .extractBits(bitIdx, 3)
            .binaryToInt()
        bitIdx += 3

        // Every waypoint adds 106 bits; with 2 waypoints 457 bits are needed, so a body shorter
        // than 58 bytes is rejected.
        if (bodyBytes.size * 8 < 245 + wayCount * 106) return false
        val wayLocations = mutableListOf<GeoLocation>()
        repeat(wayCount) {
            val wayLocation = GeoLocation()
            val result = wayLocation.parseBytes(bodyBytes.extractBits(bitIdx, 106))
            if (!result) return false
            bitIdx += 106
            wayLocations.add(wayLocation)
        }
        this.wayLocations = wayLocations

        val endLocation = GeoLocation()
        val resultEnd = endLocation.parseBytes(bodyBytes.extractBits(bitIdx, 106))
        if (!resultEnd) return false
        bitIdx += 106
        this.endLocation = endLocation

        val userTypeValue = bodyBytes
            .extractBits(bitIdx, 5)
            .binaryToInt()
        bitIdx += 5
        // The 5-bit value must match a known UserType; otherwise parsing fails.
        val userType = UserType.entries.find { it.value.toInt() == userTypeValue }
        if (userType == null) return false
        this.userType = userType

        // The bits left over are rounded down to whole bytes, which drops the zero padding; for
        // example bitIdx 245 in a 32-byte body leaves 11 bits, which yields one GBK byte.
        this.content = bodyBytes
            .extractBits(bitIdx, (bodyBytes.size * 8 - bitIdx) / 8 * 8)
            .toGbkString()
        return true
    }
    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + startLocation.hashCode()
        result = 31 * result + wayLocations.hashCode()
        result = 31 * result + endLocation.hashCode()
        result = 31 * result + userType.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
    /**
     * Fields are labelled with tags 7 to 12, and each waypoint gets a sub-tag 9.n that starts at
     * 1.
     */
    override fun toString(): String {
        return buildString {
            append(describe())
            taskNumber.apply {
                this@buildString.append("[7] 任务编号(taskNumber)=")
                append('\n')
                this@buildString.append(this@apply.describe("7"))
            }
            startLocation.apply {
                this@buildString.append("[8] 起点(startLocation)=")
                append('\n')
                this@buildString.append(this@apply.describe("8"))
            }
            this@buildString.append("[9] 途径点列表(wayLocations)=")
            append('\n')
            wayLocations.forEachIndexed { idx, geoLocation ->
                geoLocation.apply {
                    this@buildString.append("[9.${idx+1}] 途径点${idx+1}")
                    append('\n')
                    this@buildString.append(this@apply.describe("9.${idx+1}"))
                }
            }
            endLocation.apply {
                this@buildString.append("[10] 终点(endLocation)=")
                append('\n')
                this@buildString.append(this@apply.describe("10"))
            }
            this@buildString.append("[11] 用户类型(userType)=${userType.describe()};")
            append('\n')
            this@buildString.append("[12] 人工输入规划要求(content)=$content;")
            append('\n')
        }
    }
}
