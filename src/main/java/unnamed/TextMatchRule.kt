/*
 * Base for rules that match a span of text and carry an optional group id and a label.
 */
package unnamed

sealed class TextMatchRule(
    open val groupId: Int?,
    val label: String,
) {

    abstract fun match(app: Any?, content: CharSequence, start: Int, end: Int): MatchResult2

}
