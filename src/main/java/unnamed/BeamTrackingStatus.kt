/*
 * Converts a beam tracking status sentence between these fields and comma-separated text. encode
 * writes the name, a formatted timestamp, the old-system count with one three-field group per
 * SizeTriple, then the new-system count with three fields per SyncStats entry. decode drops
 * anything after '*' and picks among several field layouts by comparing the counts with the number
 * of fields. equals and hashCode compare array contents, not array identity.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlin.math.roundToInt
import kotlinx.datetime.LocalDateTime

/**
 * 波束跟踪状态(BDPWI)
 * @param timestamp 时间戳(毫秒)
 * @param oldBeamCount RDSS旧体制出站波束锁定数量
 * @param oldBeamStatusList RDSS旧体制出站波束锁定列表
 * @param newBeamCount RDSS新体制出站波束锁定数量
 * @param newBeamStatusList RDSS新体制出站波束锁定列表
 */
class BeamTrackingStatus(
    var timestamp: Long = 0,
    var oldBeamCount: Int = 0,
    var oldBeamStatusList: Array<SizeTriple> = arrayOf(),
    var newBeamCount: Int = 0,
    var newBeamStatusList: Array<SyncStats> = arrayOf()
): ProtocolMessage() {
    /**
     * Each old triple ends with a comma, so the new count follows the last triple directly; each
     * new entry puts its comma first, so the text never ends with a comma.
     */
    override fun encode(): String {
        val strBuilder = StringBuilder("BDPWI,")
        strBuilder.append(timestampToSystemDateTime(this.timestamp).formatTimeMillis())
        strBuilder.append(',')
        strBuilder.append(this.oldBeamCount)
        strBuilder.append(',')
        oldBeamStatusList.forEach {
            strBuilder.append(it.first)
            strBuilder.append(',')
            strBuilder.append(it.second)
            strBuilder.append(',')
            strBuilder.append(it.third)
            strBuilder.append(',')
        }
        strBuilder.append(this.newBeamCount)
        this.newBeamStatusList.forEach {
            strBuilder.append(',')
            strBuilder.append(it.sequence)
            strBuilder.append(',')
            strBuilder.append(it.dataBytes)
            strBuilder.append(',')
            strBuilder.append(it.pingBytes)
        }
        return strBuilder.toString()
    }

    override fun decode(str: String): Boolean {
        // Index 0 holds the sentence name and index 1 the time, so counting starts at index 2;
        // fewer than three fields throws instead of returning false.
        val atArr = str.split("*")[0].split(",")
        this.timestamp = LocalDateTime.parseTimeMillis(atArr[1]).toSystemTimestamp()
        var cursor = 2
        val oldSystemCount = atArr[cursor++].toIntOrNull() ?: return false
        // Special case: the count is followed by exactly count triples and nothing else, so it is
        // taken as the new-system count with no old beams, e.g. count 2 with 9 fields. encode
        // output never lands here, because it always adds a new-count field after the old triples.
        if (oldSystemCount * 3 + 3 == atArr.size) {
            // 排除特例
            this.oldBeamCount = 0
            this.oldBeamStatusList = arrayOf()
            this.newBeamCount = oldSystemCount
            this.newBeamStatusList = (0 until oldSystemCount).map {
                SyncStats().apply {
                    // Returning false here leaves decode itself, since map and apply are inline;
                    // fields set earlier, such as timestamp, keep their new values.
                    val i = atArr[cursor++].toIntOrNull() ?: return@decode false
                    this.sequence = i
                    val f = atArr[cursor++]
                    val g = atArr[cursor++]
                    // An empty field counts as 0; otherwise the text is read as a float and
                    // rounded, so "12.6" becomes 13, and any other text fails the whole decode.
                    this.dataBytes = if (f.isEmpty()) 0 else f.toFloatOrNull()?.roundToInt() ?: return@decode false
                    this.pingBytes = if (g.isEmpty()) 0 else g.toFloatOrNull()?.roundToInt() ?: return@decode false
                }
            }.toTypedArray()
        } else {
            this.oldBeamCount = oldSystemCount
            // Equality was ruled out above, so passing this check leaves at least one field after
            // the triples for the new count.
            if (oldSystemCount * 3 + 3 > atArr.size) return false
            this.oldBeamStatusList = (0 until oldSystemCount).map {
                SizeTriple().apply {
                    this.first = atArr[cursor++].toIntOrNull() ?: return@decode false
                    this.second = atArr[cursor++].toIntOrNull() ?: 0
                    this.third = atArr[cursor++].toIntOrNull() ?: 0
                }
            }.toTypedArray()
            this.newBeamCount = atArr[cursor++].toIntOrNull() ?: return false
            // flag1 holds when every new entry carries four fields with the fourth skipped; e.g.
            // cursor 7 and count 2 need exactly 15 fields.
            val flag1 = atArr.size == cursor + 4 * this.newBeamCount
            // shortFlag covers a zero new count followed by a second count n and n four-field
            // entries: with cursor 7 and n = 2 the size must be 7 + 8 + 1 = 16, and n then
            // replaces the zero.
            val shortFlag =
                (if (cursor < atArr.size) atArr[cursor].toIntOrNull() else null)
                    .let { it ->
                        this.newBeamCount == 0 &&
                                atArr.size > cursor &&
                                it != null &&
                                cursor + 4 * it + 1 == atArr.size
                    }
            // Without either layout, entries take three fields each and must fit; any extra
            // trailing fields are ignored.
            if (!flag1 && !shortFlag && cursor + 3 * this.newBeamCount > atArr.size) return false
            if (!flag1 && shortFlag) this.newBeamCount = atArr[cursor++].toIntOrNull() ?: return false
            this.newBeamStatusList = (0 until this.newBeamCount).map {
                SyncStats().apply {
                    val i = atArr[cursor++].toIntOrNull() ?: return@decode false
                    this.sequence = i
                    val f = atArr[cursor++]
                    val g = atArr[cursor++]
                    this.dataBytes = if (f.isEmpty()) 0 else f.toFloatOrNull()?.roundToInt() ?: return@decode false
                    this.pingBytes = if (g.isEmpty()) 0 else g.toFloatOrNull()?.roundToInt() ?: return@decode false
                    if (flag1 || shortFlag) cursor++
                }
            }.toTypedArray()
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BeamTrackingStatus

        if (this.timestamp != other.timestamp) return false
        if (this.oldBeamCount != other.oldBeamCount) return false
        // contentEquals relies on the elements' own equals, and hashCode mixes the same five
        // fields so equal objects hash alike.
        if (!this.oldBeamStatusList.contentEquals(other.oldBeamStatusList)) return false
        if (this.newBeamCount != other.newBeamCount) return false
        if (!this.newBeamStatusList.contentEquals(other.newBeamStatusList)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.timestamp.hashCode()
        result = 31 * result + this.oldBeamCount
        result = 31 * result + this.oldBeamStatusList.contentHashCode()
        result = 31 * result + this.newBeamCount
        result = 31 * result + this.newBeamStatusList.contentHashCode()
        return result
    }

    override fun toString(): String {
        val strBuilder = StringBuilder()
        strBuilder.apply {
            append("波束跟踪状态(BDPWI)")
            append('\n')
            append("[1] 时间戳(timestamp)=${this@BeamTrackingStatus.timestamp} 毫秒, ${timestampToSystemDateTime(this@BeamTrackingStatus.timestamp)};")
            append('\n')
            append("[2] RDSS旧体制出站波束锁定数量(oldBeamCount)=${this@BeamTrackingStatus.oldBeamCount};")
            append('\n')
            if (oldBeamStatusList.isNotEmpty()) {
                append("ID 支路 信号弱 ${"-".repeat(14)} 中 ${"-".repeat(12)} 强 dBHz")
                append('\n')
            }
            oldBeamStatusList.forEach {
                append(it.toString())
                append('\n')
            }
            append("[3] RDSS新体制出站波束锁定数量(newBeamCount)=${this@BeamTrackingStatus.newBeamCount};")
            append('\n')
            if (newBeamStatusList.isNotEmpty()) {
                append("ID 支路   信号弱 ${"-".repeat(14)} 中 ${"-".repeat(12)} 强 dBHz")
                append('\n')
            }
            newBeamStatusList.forEach {
                append(it.toString())
                append('\n')
            }
        }
        return strBuilder.toString()
    }
}
