/*
 * Right-aligns another formatter's output by rendering it into a scratch buffer, measuring it, and
 * then writing leading spaces up to the target width before the text.
 */
package unnamed

class PaddedFormatter(
    private val formatter: FormatConfig,
    private val width: Int
) : FormatConfig {

    override fun format(value: Any?, builder: Appendable, plural: Boolean) {
        // 利用 Appendable 的特性：格式化结果先输出到临时缓冲区
        val buffer = StringBuilder()
        formatter.format(value, buffer, plural)  // 调用目标格式化器

        // 计算填充长度
        val contentLength = buffer.length
        // Longer output gets no padding and is never cut. For example, width 5 with "abc" writes
        // two spaces.
        val paddingLength = (width - contentLength).coerceAtLeast(0)

        // 左侧填充空格（右对齐核心逻辑）
        repeat(paddingLength) {
            builder.append(' ')
        }
        builder.append(buffer)  // 追加实际内容
    }

}
