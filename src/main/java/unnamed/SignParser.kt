/*
 * Reads an optional sign at startIndex and reports negative or positive through the setter.
 * Success carries the index just after the sign, so later parsers continue from there.
 */
package unnamed

class SignParser(
    val isNegativeSetter: (Any?, Boolean) -> Unit,
    val allowPlus: Boolean,
    val whatThisExpects: String,
) : Parser {
    override fun parse(r: Any?, input: CharSequence, startIndex: Int): Any {
        // At end of input it succeeds without consuming anything or calling the setter.
        if (startIndex >= input.length) return ValueWrapper.success(startIndex)
        val char = input[startIndex]
        // Any other character, including '+' when allowPlus is false, fails at startIndex.
        return if (char == '-') {
            isNegativeSetter(r, true)
            ValueWrapper.success(startIndex + 1)
        } else if (char == '+' && allowPlus) {
            isNegativeSetter(r, false)
            ValueWrapper.success(startIndex + 1)
        } else ValueWrapper.failure(startIndex) {
            "Expected $whatThisExpects but got $char"
        }
    }

    override fun toString() = whatThisExpects
}
