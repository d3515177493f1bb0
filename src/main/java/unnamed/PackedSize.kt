package unnamed

import androidx.compose.ui.util.packInts

/**
 * Two [Int] dimensions packed into one [Long]: width in the high 32 bits, height in the low 32 bits.
 */
@JvmInline
value class PackedSize(val packedValue: Long) {
    /**
     * The arithmetic shift keeps a negative width's sign; e.g. 0x0000000200000003 gives 2 x 3.
     */
    val width: Int get() = (packedValue shr 32).toInt()

    /**
     * The mask keeps only the low word, and toInt restores the height's sign.
     */
    val height: Int get() = (packedValue and 0xFFFFFFFFL).toInt()

    /**
     * Divides both [width] and [height] by [num].
     */
    operator fun div(num: Int): PackedSize =
        PackedSize(packInts(width / num, height / num))

    override fun toString(): String = "$width x $height"

    companion object {
        /**
         * Zero [PackedSize], whose [width] and [height] are both zero.
         */
        val Zero: PackedSize = PackedSize(packedValue = packInts(0, 0))
    }
}
