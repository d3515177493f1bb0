package unnamed

inline class SizeCompat @PublishedApi internal constructor(
    @PublishedApi internal val packed: Long
) {

    /**
     * The height of the rectangle described by this [SizeCompat].
     */

    inline val height: Float
        get() {
            // Only the exact Unspecified bit pattern fails here; Zero and other values pass.
            check(packed != Unspecified) { "SizeCompat is unspecified" }
            // Height is kept in the low 32 bits
            return Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        }


    /**
     * The width of the rectangle described by this [SizeCompat].
     */

    inline val width: Float
        get() {
            check(packed != Unspecified) { "SizeCompat is unspecified" }
            // Width is kept in the high 32 bits
            return Float.fromBits((packed shr 32).toInt())
        }


    /**
     * Unspecified is checked first because width and height would throw for it.
     */
    override fun toString() = if (packed != Unspecified) {
        "SizeCompat(${roundToString(width, 1)}, ${roundToString(height, 1)})"
    } else {
        "SizeCompat.Unspecified"
    }

    companion object {


        val Zero: Long = pack(0f, 0f).packedValue


        /**
         * NaN never equals itself as a Float, so this value is matched by its packed Long.
         */
        val Unspecified: Long = pack(Float.NaN, Float.NaN).packedValue
    }
}
