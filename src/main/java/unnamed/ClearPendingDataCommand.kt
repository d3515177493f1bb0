/*
 * Maps a clear-pending-data count to and from its text field: zero means clear all and is written
 * as "OK", and a positive count is written as its digits.
 */
package unnamed

/**
 * 删除存储区待发数据
 */
data class ClearPendingDataCommand(
    /**
     * 删除指定待发数据帧顺序号
     */
    var count: Int = 0,
) : NamedMessage("CCLR", "删除存储区待发数据结果") {

    override fun encode(): String {
        if (count < 0)
            throw IllegalArgumentException("number must be >= 0")
        if (count == 0)
            return "OK"
        return count.toString()
    }

    override fun decode(str: String): Boolean {
        if (str == "OK") {
            count = 0
            return true
        }
        // Zero or negative numbers are rejected, so "0" returns false; only "OK" yields a count of
        // zero.
        val n = str.toIntOrNull() ?: return false
        if (n > 0) {
            count = n
            return true
        }
        return false
    }

    override fun toString(): String {
        val builder = buildString {
            append(header())
            if (count == 0)
                append("[1] 删除全部待发数据帧成功;").append('\n')
            else
                append("[1] 删除指定待发数据帧顺序号(number)=" + count + ";").append('\n')
        }
        return builder
    }
}
