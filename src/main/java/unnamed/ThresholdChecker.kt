/*
 * Accepts a size only when both width and height exceed MIN_DIMENSION, 100; a dimension that is
 * not Result2.Dimensions always passes.
 */
package unnamed

private class ThresholdChecker(val settings: Settings) : Filter {
    override fun isEmpty(): Boolean = Flags.check(settings)

    override fun accept(value: Size): Boolean {
        // an undefined dimension counts as Int.MAX_VALUE
        return when {
            // The comparison is strict: a width of exactly 100 is rejected, while 101 is accepted.
            value.width is Result2.Dimensions -> (value.width as Result2.Dimensions).value > MIN_DIMENSION
            else -> Int.MAX_VALUE > MIN_DIMENSION
        } && when {
            value.height is Result2.Dimensions -> (value.height as Result2.Dimensions).value > MIN_DIMENSION
            else -> Int.MAX_VALUE > MIN_DIMENSION
        }
    }

    companion object {
        const val MIN_DIMENSION = 100
    }
}
