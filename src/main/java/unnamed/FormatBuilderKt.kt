/*
 * Lets builder lambdas typed on a NumberFormatBuilder subtype use FormatBuilder's alternate-format
 * and zero-format operations, by casting both the receiver and the lambdas to FormatBuilder.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
public fun <T : NumberFormatBuilder> T.setFormats(
    vararg alternativeFormats: T.() -> Unit,
    primaryFormat: T.() -> Unit,
) {
    // A receiver that does not also implement FormatBuilder fails with IllegalStateException.
    if (this !is FormatBuilder) {
        throw IllegalStateException("impossible")
    }
    withAlternateFormats(
        *alternativeFormats as Array<out FormatBuilder.() -> Unit>,
        primaryFormat = primaryFormat as FormatBuilder.() -> Unit,
    )
}

internal fun NumberFormatBuilder.appendChar(c: Char) {
    appendLiteral(c.toString())
}

@Suppress("UNCHECKED_CAST")
internal fun <T : NumberFormatBuilder> T.setIfZero(ifZero: String = "", format: T.() -> Unit) {
    if (this !is FormatBuilder) {
        throw IllegalStateException("impossible")
    }
    withZeroFormat(ifZero, format as FormatBuilder.() -> Unit)
}
