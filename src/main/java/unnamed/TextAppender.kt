/*
 * Appends a fixed string and ignores both the value and the escaping flag.
 */
package unnamed

class TextAppender(private val string: String) : FormatConfig {
    override fun appendTo(
        value: Any?,
        builder: Appendable,
        shouldBeEscaped: Boolean
    ) {
        builder.append(string)
    }
}
