/*
 * Serializable text range with an optional name and style, whose deepCopy also deep-copies the
 * style.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.helpers.text.TextRange")
internal class TextRange(
    @SerialName("nm")
    val name: String? = null,
    @SerialName("a")
    val style: TextRangeStyle? = null
) {
    fun deepCopy() = TextRange(
        name,
        style?.deepCopy(),
    )
}
