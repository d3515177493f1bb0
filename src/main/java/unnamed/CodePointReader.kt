package unnamed

abstract class CodePointReader : CodePointSource {

    private var pendingChar: Char? = null

    /**
     * 实现关键逻辑：填充目标字符数组，返回读取的字符数
     * @param buffer 目标字符数组
     * @param off 数组中的起始偏移量
     * @param len 最多读取的字符数
     * @return 实际读取的字符数，若无更多字符可读则返回 -1
     */
    final override fun read(buffer: CharArray, off: Int, len: Int): Int {
        var count = 0
        // 先输出上一次调用暂存的低代理项
        pendingChar?.let {
            buffer[off] = it
            pendingChar = null
            count++
        }
        // 循环读取码点，直到目标数组填满或无更多数据
        while (count < len && !isEndOfInput()) {
            val codePoint = nextCodePoint()
            // BMP code points fit in one char. Larger ones take two.
            if (codePoint <= 0xFFFF) {
                buffer[off + count++] = codePoint.toChar()
            }
            else {
                // 非 BMP 字符：转换为 UTF-16 代理对
                val high = ((codePoint ushr 10) + 0xD7C0).toChar()
                val low = ((codePoint and 0x3FF) + 0xDC00).toChar()
                // 写入高代理项，低代理项若空间不足则暂存
                buffer[off + count] = high
                // With one slot left, the pair is split across two calls.
                if (count + 1 < len) {
                    buffer[off + count + 1] = low
                    count += 2
                }
                else {
                    pendingChar = low // 暂存剩余的低代理项，下次 read 时输出
                    count++
                }
            }
        }
        // 若输出字符数为 0，返回 -1 表示 EOF
        return if (count > 0) count else -1
    }

    /**
     * 实现类需提供：判断输入是否结束
     * @return true 表示无更多输入，false 表示还有数据
     */
    abstract fun isEndOfInput(): Boolean

    /**
     * 实现类需提供：读取下一个有效 Unicode 码点（0x000000-0x10FFFF）
     * @return 码点整数值
     */
    abstract fun nextCodePoint(): Int
}
