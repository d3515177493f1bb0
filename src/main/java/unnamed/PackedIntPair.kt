package unnamed

import androidx.compose.ui.util.packInts

/**
 * Two ints packed into one long: x in the high 32 bits, y in the low 32 bits.
 */
@JvmInline
internal value class PackedIntPair(val packed: Long) {
    val x: Int get() = (packed shr 32).toInt()

    /**
     * The mask keeps the low 32 bits: packed 0x0000000300000005 gives x 3 and y 5.
     */
    val y: Int get() = (packed and 0xFFFFFFFF).toInt()

    override fun toString(): String = "($x, $y)"

    companion object {
        private val ZERO = PackedIntPair(packInts(0, 0))

        val Zero: PackedIntPair get() = PackedIntPair.ZERO
    }
}
