/*
 * A mutable pair of a text fragment and its width, which setTextAndWidth updates together.
 */
package unnamed

data class TextSubLine(
    var text: String = "",

    var width: Float = 0f
) {
    fun setTextAndWidth(text: String, width: Float) {
        this.text = text
        this.width = width
    }
}
