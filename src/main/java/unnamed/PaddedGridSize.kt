package unnamed

/**
 * Grid size whose equality and hash depend only on [width] and [height].
 *
 * @param zerosToAdd Padded offsets passed to the base class.
 */
class PaddedGridSize(
    val width: Int,
    val height: Int,
    zerosToAdd: List<Int> = defaultZerosToAdd,
) : BaseGridSize(
    intervals = TimeFormats.instance.getFractionOfSecondFormat(),
    width = width,
    height = height,
    offsetsToAdd = zerosToAdd,
) {
    companion object {
        /**
         * Zeros to add by default.
         */
        val defaultZerosToAdd = listOf<Int>(0, 0, 0, 0, 0, 0, 0, 0, 0)

        val cyclicPattern = listOf<Int>(2, 1, 0, 2, 1, 0, 2, 1, 0)
    }

    /**
     * zerosToAdd is ignored, so grids of equal size are equal whatever offsets they carry.
     */
    override fun equals(other: Any?) = other is PaddedGridSize &&
        width == other.width &&
        height == other.height

    /**
     * For example, width 2 and height 3 hash to 2×31 + 3 = 65.
     */
    override fun hashCode(): Int = width * 31 + height
}
