/*
 * Packs a task packet body as a bit string: the task number code, a 4-bit location count, each
 * location's coordinate bits and the encoded content text, zero-padded to whole bytes. parseBody
 * reads this back as 25 bits of task number, 4 bits of count, 106 bits per location and the
 * remaining content.
 */
package unnamed

import kotlin.math.ceil

class TaskPacket4 (
    var taskNumber: TaskNumber = TaskNumber(),
    var locations: List<GeoLocation> = listOf(),
    var content: String = ""
) : BasePacket(
    type = 0x02,
    code = 0x04
) {

    override fun buildBody(): ByteArray {
        val sb = StringBuilder()
        // 任务编号
        sb.append(taskNumber.getCode())
        // 任务位置点数 4bit
        sb.append(locations.size.toByte().toBinaryString().substring(4))
        locations.forEach { location ->
            sb.append(location.toCoordinateString())
        }
        // 任务内容
        sb.append(content.encodeText().toBinaryString())
        // Padding rounds up to the next multiple of 8. For example, a 141-bit string gets three
        // '0' bits to reach 144 bits (18 bytes).
        return "$sb"
            // 以字节对齐
            .padEnd(
                length = ceil(sb.length / 8.0).toInt() * 8,
                padChar = '0'
            )
            .binaryStringToByteArray()
    }

    override fun parseBody(data: ByteArray): Boolean {
        if (data.size < 17) return false
        taskNumber.parse(data.extractBits(0, 25))
        val locationCount = data.extractBits(25, 4).toInt()
        // 长度是否足够
        if (data.size * 8 < 29 + 106 * locationCount) return false
        // Locations start at bit 29 and advance 106 bits each. A single location that fails to
        // parse makes the whole parse return false.
        var index = 29
        locations = List(locationCount) {
            GeoLocation().run {
                if (!parseBytes(data.extractBits(index, 106))) return false
                index += 106
                this
            }
        }
        // Content takes the remaining bits from the current index, which may not fall on a byte
        // boundary, rounded down to whole bytes. A 20-byte body with one location leaves 160 - 135
        // = 25 bits, so 24 bits are decoded.
        content = data.extractBits(index, (data.size * 8 - index) / 8 * 8).decodeText()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskPacket4) return false

        if (taskNumber != other.taskNumber) return false
        if (locations != other.locations) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taskNumber.hashCode()
        result = 31 * result + locations.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(describe())
            appendLine("[7] 任务编号(taskNumber)=")
            append(taskNumber.describe("7"))
            appendLine("[8] 任务位置点列表(locations)=")
            locations.forEachIndexed { index, location ->
                appendLine("[8.${index + 1}] 任务位置点${index + 1}")
                append(location.describe("8.${index + 1}"))
            }
            appendLine("[9] 任务内容(content)=$content;")
        }
    }
}
