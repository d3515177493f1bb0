/*
 * Seven text alignment modes, held as Byte codes 0 to 6 in an inline value class and serialized
 * under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.helpers.text.TextJustify")
@JvmInline
value class TextJustify(private val type: Byte) {
    companion object {
        val Start = TextJustify(0)

        val End = TextJustify(1)

        val Center = TextJustify(2)

        val Justify = TextJustify(3)

        val SpaceAround = TextJustify(4)

        val SpaceBetween = TextJustify(5)

        val SpaceEvenly = TextJustify(6)
    }
}
