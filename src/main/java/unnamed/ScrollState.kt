/*
 * Immutable scroll snapshot whose offsets default to zero and whose flag defaults to false.
 */
package unnamed

data class ScrollState(
    // 当前滚动位置
    val currentOffset: Int = 0,
    // 总滚动范围
    val totalOffset: Int = 0,
    // 滚动方向（false表示垂直滚动）
    val isHorizontalScroll: Boolean = false
)
