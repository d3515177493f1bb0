/*
 * Checks a text span's length against optional bounds, parses it as an integer, negates it if
 * asked, and applies it through the setter.
 */
package unnamed

class SizedMatcher(
    private val minLength: Int?,
    private val maxLength: Int?,
    private val setter: NamedOperator,
    name: String,
    private val negate: Boolean,
) : TextMatchRule(
    length = if (minLength == maxLength) minLength else null,
    label = name,
) {

    init {
        if(length != null) {
            require(length in 1..9) { "Invalid length for field " +
                    "$label: $length" }
        }
    }

    override fun match(target: Any?, input: CharSequence, start: Int, end: Int): MatchResult2 {
        // The maximum is tested first; with bounds 2..4, a 5-character span returns TooLong(4)
        // before any parsing.
        if (maxLength != null && end - start > maxLength) {
            return MatchResult2.TooLong(maxLength)
        }

        if (minLength != null && end - start < minLength) {
            return MatchResult2.TooShort(minLength)
        }

        val parsed = MatchUtils.parseInteger(input, start, end) ?: return MatchResult2.Invalid
        val parsedNumber = if (negate) -parsed else parsed
        return MatchUtils.applyOperator(setter, target, parsedNumber)
    }
}
