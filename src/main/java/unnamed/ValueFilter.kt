/*
 * A serializable effect with short serial keys whose applyTo does nothing to the paint. The
 * enabled flag is read and written through EnabledFlagSerializer.
 */
package unnamed

import androidx.compose.ui.graphics.Paint
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("25")
class ValueFilterBase(
    @SerialName("ef")
    override val values: List<ExpressionHolder<@Contextual ValueSource<@Contextual Any>>>,
    @SerialName("nm")
    override val name: String? = null,
    @SerialName("mn")
    override val matchName: String? = null,
    @SerialName("ix")
    override val index: Int? = null,
    @SerialName("en")
    @Serializable(with = EnabledFlagSerializer::class)
    val enabled: Boolean = true,
) : AuthBase() {

    // This filter leaves the paint unchanged.
    override fun applyTo(paint: Paint, animationState: AnimationState, effectState: EffectState) {
    }

    /**
     * This calls copy() on each holder and builds a new list from the results, while name,
     * matchName, index and enabled are passed through as they are.
     */
    override fun deepCopy(): AuthBase =
        ValueFilterBase(values.map { it.copy() }, name, matchName, index, enabled)
}
