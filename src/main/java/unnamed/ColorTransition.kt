/*
 * Presents a color animation as a Keyframe by building one ColorSpecImpl from the constructor
 * arguments and forwarding duration, infinite, easing and value to it.
 */
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.ui.graphics.Color

class ColorTransition(
    override val start: Color,
    override val end: Color,
    duration: Float,
    infinite: Boolean,
    easingX: BezierInterpolation,
    easingY: BezierInterpolation,
) : Keyframe<Color> {
    private val colorSpec = ColorSpecImpl(
        start = start,
        end = end,
        duration = duration,
        infinite = infinite,
        easingX = easingX,
        easingY = easingY
    )

    /**
     * These are read back from the spec rather than kept as separate fields, so both views stay in
     * step.
     */
    override val duration: Float
        get() = colorSpec.duration

    override val infinite: Boolean
        get() = colorSpec.infinite

    val easing: Easing
        get() = colorSpec.easing

    override fun value(): Color {
        return colorSpec.value()
    }
}
