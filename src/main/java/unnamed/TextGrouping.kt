/*
 * Wraps an integer text-grouping mode as an inline serializable value, with four predefined
 * constants numbered 1 to 4 in the companion.
 */
package unnamed

import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.helpers.text.TextGrouping")
@JvmInline
public value class TextGrouping(
    /**
     * One of [TYPE_ALL], [TYPE_CHARACTER], [TYPE_LINE] or [TYPE_WORD]
     */
    public val type: Int
) {
    public companion object {
        /**
         * The constructor does not reject numbers outside 1 to 4.
         */
        public val TYPE_CHARACTER: TextGrouping = TextGrouping(1)
        public val TYPE_WORD: TextGrouping = TextGrouping(2)
        public val TYPE_LINE: TextGrouping = TextGrouping(3)
        public val TYPE_ALL: TextGrouping = TextGrouping(4)
    }
}
