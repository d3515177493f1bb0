/*
 * Holds the non-negative count carried by the CMMQ message. encodeCount writes it as text and
 * parseCount reads it back, and a rejected string leaves the previous value in place. Equality and
 * hash use only the count, and toString adds one numbered line after the inherited header.
 */
package unnamed

/**
 * 查询存储区待发数据帧数量结果 CMMQ,
 *
 * @property count 数量（≥0）
 */
class BufferedCountQuery(
    count: Int = 0
) : NamedMessage("CMMQ", "查询存储区待发数据帧数量结果") {

    var count = count
        private set

    override fun encodeCount(): String {
        return count.also {
            require(it >= 0) { "count must be >= 0" }
        }.toString()
    }

    override fun parseCount(str: String): Boolean {
        val c = str.toIntOrNull()
        // A value such as "-3" or "abc" fails this check and returns false, so the old count
        // survives.
        if (c != null && c >= 0) {
            count = c
            return true
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BufferedCountQuery) return false

        return count == other.count
    }

    override fun hashCode(): Int {
        return count.hashCode()
    }

    override fun toString(): String = buildString {
        append(header())
        append("[1] 数量(count)=$count;").appendLine()
    }

}
