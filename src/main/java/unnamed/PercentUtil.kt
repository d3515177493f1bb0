/*
 * Divides percent() by 100 to get a ratio, e.g. 25 gives 0.25f.
 */
package unnamed

/**
 * 将百分数转换为比例
 */
fun Percentage.toRatio(): Float {
    return this.percent().toFloat() / 100f
}
