/*
 * Holds a bitmask from comparing two sets of reset parameters and exposes each bit as a Boolean
 * property, all derived once in the constructor. Twelve flags are recognized; changeCount counts
 * how many are set, and the "only…" properties test for a single specific change. The description
 * string is built lazily from the same flags by the companion helper. Equality and hashing use the
 * raw flags value, including any bits that no property reads.
 */
package unnamed

/**
 * 记录对应比较结果标识状态
 * */
class ResetParamsDiffResult(
    val flags: Int
) {
    
    /**
     * 是否容器大小不同
     * */
    val containerSize: Boolean = flags and 0x1 != 0
    
    /**
     * 是否内容大小不同
     * */
    val contentSize: Boolean = flags and 0x2 != 0
    
    /**
     * 是否内容原始大小不同
     * */
    val contentOriginSize: Boolean = flags and 0x4 != 0
    
    /**
     * 是否旋转不同
     * */
    val rotation: Boolean = flags and 0x8 != 0
    
    /**
     * 是否内容缩放不同
     * */
    val contentScale: Boolean = flags and 0x10 != 0
    
    /**
     * 是否对齐方式不同
     * */
    val alignment: Boolean = flags and 0x20 != 0
    
    /**
     * 是否布局方向不同
     * */
    val rtlLayoutDirection: Boolean = flags and 0x800 != 0
    
    /**
     * 是否阅读模式不同
     * */
    val readMode: Boolean = flags and 0x40 != 0
    
    /**
     * 是否缩放计算器不同
     * */
    val scalesCalculator: Boolean = flags and 0x80 != 0
    
    /**
     * 是否限制偏移在基础可见矩形范围内不同
     * */
    val limitOffsetWithinBaseVisibleRect: Boolean = flags and 0x100 != 0
    
    /**
     * 是否容器留白倍数不同
     * */
    val containerWhitespaceMultiple: Boolean = flags and 0x200 != 0
    
    /**
     * 是否容器留白不同
     * */
    val containerWhitespace: Boolean = flags and 0x400 != 0
    
    /**
     * 有多少个变动
     * */
    val changeCount: Int = listOf(
        containerSize,
        contentSize,
        contentOriginSize,
        rotation,
        contentScale,
        alignment,
        rtlLayoutDirection,
        readMode,
        scalesCalculator,
        limitOffsetWithinBaseVisibleRect,
        containerWhitespaceMultiple,
        containerWhitespace
    ).count { it }
    
    /**
     * 没有任何变动
     * */
    val empty: Boolean = changeCount == 0
    
    /**
     * 是否只有容器大小变动
     * */
    val onlyContainerSize: Boolean = changeCount == 1 && containerSize
    
    /**
     * 是否只有内容大小变动
     * */
    val onlyContentSize: Boolean = changeCount == 1 && contentSize
    
    /**
     * 是否只有内容原始大小变动
     */
    val onlyContentOriginSize: Boolean = changeCount == 1 && contentOriginSize
    
    /**
     * 是否只有大小变动
     */
    val onlySizesChanged: Boolean = onlyContentSize || onlyContentOriginSize || (changeCount == 2 && contentSize && contentOriginSize)
    
    /**
     * 描述改变了哪些状态
     * */
    val description: String by lazy { describeChanges(this) }
    
    /**
     * Names are appended in property order rather than bit order, so rtlLayoutDirection (0x800) is
     * listed before readMode (0x40).
     */
    companion object {
        
        /**
         * 传入 ResetParamsDiffResult，返回一个用 ", " 分割的改变描述字符串
         * */
        fun describeChanges(result: ResetParamsDiffResult): String {
            // For flags 0x6 the result is "contentSize, contentOriginSize". For flags 0 it is an
            // empty string, so toString gives "ResetParamsDiffResult()".
            val changes = mutableListOf<String>()
            if (result.containerSize) changes.add("containerSize")
            if (result.contentSize) changes.add("contentSize")
            if (result.contentOriginSize) changes.add("contentOriginSize")
            if (result.rotation) changes.add("rotation")
            if (result.contentScale) changes.add("contentScale")
            if (result.alignment) changes.add("alignment")
            if (result.rtlLayoutDirection) changes.add("rtlLayoutDirection")
            if (result.readMode) changes.add("readMode")
            if (result.scalesCalculator) changes.add("scalesCalculator")
            if (result.limitOffsetWithinBaseVisibleRect) changes.add("limitOffsetWithinBaseVisibleRect")
            if (result.containerWhitespaceMultiple) changes.add("containerWhitespaceMultiple")
            if (result.containerWhitespace) changes.add("containerWhitespace")
            // joinToString with no arguments separates entries with ", ".
            return changes.joinToString()
        }
    }
    
    /**
     * Two results with the same recognized changes but different unrecognized high bits compare
     * unequal, because the whole flags value is compared.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // The exact runtime class must match, so an instance of a subclass never equals a plain
        // ResetParamsDiffResult.
        other?.javaClass != ResetParamsDiffResult::class.java -> false
        else -> (other as ResetParamsDiffResult).flags == this.flags
    }
    
    /**
     * Kept consistent with equals: both depend only on flags.
     */
    override fun hashCode(): Int = flags.hashCode()
    
    /**
     * Reading description here triggers its lazy computation on the first call.
     */
    override fun toString(): String = "ResetParamsDiffResult($description)"
    
}
