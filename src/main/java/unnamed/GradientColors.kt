/*
 * Serializable gradient colors read from keys k and p, which apply themselves to a draw state
 * through the colors.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.helpers.GradientColors")
class GradientColors(
    @SerialName("k")
    val colors: Outcome,
    @SerialName("p")
    val numberOfColors: Int = 0
) : Applicable {

    /**
     * Calls colors.copy() instead of passing the same Outcome reference.
     */
    fun copy(): GradientColors = GradientColors(colors.copy(), numberOfColors)

    override fun applyTo(state: DrawState) {
        colors.applyTo(state)
    }
}
