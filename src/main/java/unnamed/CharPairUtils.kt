package unnamed

object CharPairUtils {

    /**
     * Treats 2 chars in the String as the end result of 2 7-bit values,
     * and folds them back into a 14-bit value.
     */
    fun String.readCharPair(
        charIndex: Int = 0
    ): Int = get(charIndex).code.shl(7) + get(charIndex + 1).code
}
