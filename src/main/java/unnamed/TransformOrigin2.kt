/*
 * Pivot fractions packed into one Long, with X in the high 32 bits and Y in the low 32, both
 * stored as raw float bits.
 */
package unnamed

import androidx.compose.ui.util.packFloats

@JvmInline
value class TransformOrigin2 @PublishedApi internal constructor(val packedValue: Long) {
    companion object {
        /**
         * Center is a packed Long, not a TransformOrigin2; both halves hold 0.5f.
         */
        val Center: Long = packFloats(0.5f, 0.5f)
    }

    val pivotFractionX: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val pivotFractionY: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    override fun toString(): String =
        "TransformOriginCompat(${pivotFractionX.roundTo(2)}, ${pivotFractionY.roundTo(2)})"
}
