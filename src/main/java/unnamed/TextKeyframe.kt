/*
 * A serializable text-document keyframe whose start, end and time use the short keys s, e and t,
 * while hold and both interpolations keep their property names as keys. Its value is read from a
 * KeyframeHolder built from the same constructor fields.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.animation.TextDocumentKeyframe")
internal class TextKeyframe(
    @SerialName("s")
    override val start: TextDocument? = null,
    @SerialName("e")
    override val end: TextDocument? = null,
    @SerialName("t")
    override val time: Float,
    override val hold: Boolean = false,
    val inValue: BezierInterpolation? = null,
    val outValue: BezierInterpolation? = null,
) : Keyframe2<TextDocument> {
    override val value: TextDocument
        get() {
            return keyframe.value
        }

    /**
     * Built once at construction. The value getter delegates to it on every read, so the holder
     * alone decides how start, end, hold and the interpolations yield the value.
     */
    private val keyframe = KeyframeHolder(
        start = start,
        end = end,
        time = time,
        hold = hold,
        inValue = inValue,
        outValue = outValue
    )
}
