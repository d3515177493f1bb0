/*
 * Serializable pair of float arrays under a fixed serial name, with both arrays passing through
 * ListWrappingTransform.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.animation.BezierInterpolation")
class BezierInterpolation(
    @Serializable(ListWrappingTransform::class) val x: FloatArray,
    @Serializable(ListWrappingTransform::class) val y: FloatArray
)
