package unnamed

/** Fixed-decimal text of the sentence fields, as the sentence classes call it. */
object NumberFormatter {
    /** [value] with [digits] decimals, e.g. 3130.5 with 2 gives "3130.50" (CoordinateUtilsKt's format). */
    fun format(value: Double, digits: Int): String = value.format(digits)
}
