/*
 * Serializable repeater transform, with a default for every animated property when a key is
 * missing from the data. computeMatrix builds the transform for one repeated copy, scaled by
 * amount. Translation and rotation grow linearly with amount, and scale grows geometrically.
 * startOpacity and endOpacity are only stored and copied here.
 */
package unnamed

import androidx.compose.ui.graphics.Matrix
import kotlin.math.pow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.animation.RepeaterTransform")
class RepeaterTransform(
    @SerialName("a") override val anchorPoint: Priority = Priority.createZeroBased(),
    @SerialName("p") override val position: Priority = Priority.createZeroOrigin(),
    @SerialName("s") override val scale: Priority = Priority.createHundredBased(),
    @SerialName("r") override val rotation: Opacity = Opacity.zeroPercentAlt(),
    @SerialName("o") override val opacity: Opacity = Opacity.fullPercent(),
    @SerialName("sk") override val skew: Opacity = Opacity.zeroPercentAltThree(),
    @SerialName("sa") override val skewAxis: Opacity = Opacity.zeroPercentAltFour(),
    @SerialName("so") val startOpacity: Opacity? = null,
    @SerialName("eo") val endOpacity: Opacity? = null,
) : AnimatableTransform() {

    /**
     * Copies each property through its own copy(); a null start or end opacity stays null.
     */
    fun copy(): RepeaterTransform {
        return RepeaterTransform(
            anchorPoint = anchorPoint.copy(),
            position = position.copy(),
            scale = scale.copy(),
            rotation = rotation.copy(),
            opacity = opacity.copy(),
            skew = skew.copy(),
            skewAxis = skewAxis.copy(),
            startOpacity = startOpacity?.copy(),
            endOpacity = endOpacity?.copy(),
        )
    }

    fun computeMatrix(
        state: DrawState,
        amount: Float,
    ): Matrix {
        // Starts from identity so the result depends only on this call's state and amount.
        matrix.setIdentity()
        val position = position(state)
        // Translation is linear in amount: position (10, 0) with amount 3 gives (30, 0).
        matrix.preTranslate(position.x * amount, position.y * amount)
        val scale = scale.interpolatedScale(state)
        // Scale is raised to the power amount, so each copy compounds the previous one: 1.5 with
        // amount 2 gives 2.25, and amount 0 gives 1.
        matrix.preScale(scale.x.pow(amount), scale.y.pow(amount))
        val rotation = rotation(state)
        val anchorPoint = anchorPoint(state)
        // Rotation sits between a translation to the anchor and a translation back, so the copy
        // rotates around the anchor point.
        matrix.translate(x = anchorPoint.x, y = anchorPoint.y)
        matrix.preRotateZ(rotation * amount)
        matrix.translate(x = -anchorPoint.x, y = -anchorPoint.y)

        return matrix
    }


    companion object
}
