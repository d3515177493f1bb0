/*
 * Holds a width and a height as Result2 values. ZERO uses Result2.Zero for both.
 */
package unnamed

/**
 * 尺寸
 * */
data class Size2(
    val width: Result2,
    val height: Result2
) {
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        @JvmField
        val ZERO = Size2(Result2.Zero, Result2.Zero)
    }
}
