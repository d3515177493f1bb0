/*
 * Holds a task number of year, month, day and index, defaulting to today's date and index 0. parse
 * reads these fields from fixed bit offsets of a 4-byte array. getCode rebuilds them as a binary
 * string, and describe and toString render them for reading.
 */
package unnamed

import com.renvorix.datelib.nowSystemDateTime
import kotlinx.datetime.number

/**
 * 任务编号，解析自 4 字节数据：
 *   年：第 7 位起 8 位，起始年份为 2016
 *   月：第 15 位起 4 位
 *   日：第 19 位起 5 位
 *   序号：第 24 位起 8 位
 * 任务编号 示例： 2022-4-4:3
 */
class TaskNumber(
    var year: Int = nowSystemDateTime().year,
    var month: Int = nowSystemDateTime().month.number,
    var day: Int = nowSystemDateTime().day,
    var index: Int = 0
) {
    /**
     * 解析任务编号的 ByteArray 为任务编号
     */
    fun parse(data: ByteArray): Boolean {
        // A short array returns false and leaves the fields unchanged. Bits 0-6 are never read.
        if (data.size < 4) return false
        val bytes = data.readBits(7, 8)
        // Year is stored as an offset from 2016; for example, bits worth 6 give 2022.
        val year = bytes.toUnsignedInt() + 2016
        val month = data.readBits(15, 4).toUnsignedInt()
        val day = data.readBits(19, 5).toUnsignedInt()
        val index = data.readBits(24, 8).toUnsignedInt()
        this.year = year
        this.month = month
        this.day = day
        this.index = index
        return true
    }

    /**
     * 获取任务编号的二进制字符串
     */
    /** The 25 bits as most frames read them ([getCode]). */
    val code: String @JvmName("codeBits") get() = getCode()

    fun getCode(): String {
        // Years before 2016 would produce a negative offset, so they throw instead of encoding.
        if (this.year < 2016) throw IllegalArgumentException(
            "year需要大于或等于2016，目前值为${this.year}"
        )
        // The year offset keeps 8 bits, month drops 4 leaving 4, day drops 3 leaving 5, and index
        // keeps 8. That gives 25 bits in the same order parse reads them from bit 7.
        val year = (this.year - 2016).toByte().toBinaryString()
        val month = this.month.toByte().toBinaryString().substring(4)
        val day = this.day.toByte().toBinaryString().substring(3)
        val index = this.index.toByte().toBinaryString()
        return year + month + day + index
    }

    /**
     * 描述任务编号，方便人观察
     */
    fun describe(tag: String): String {
        // Each line is tagged with the caller's tag plus a suffix from 1 to 4, so several task
        // numbers can be told apart in one log.
        val descYear = "[$tag.1] 年(year)=${this.year};"
        val descMonth = "[$tag.2] 月(month)=${this.month};"
        val descDay = "[$tag.3] 日(day)=${this.day};"
        val descIndex = "[$tag.4] 序号(index)=${this.index};"
        return descYear + '\n' + descMonth + '\n' + descDay + '\n' + descIndex + '\n'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskNumber) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        return index == other.index
    }

    override fun hashCode(): Int {
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        return "任务编号:${year}-${month}-${day}:$index"
    }
}
