/*
 * Serializable mask description whose animated opacity, expansion and path are refreshed together
 * from player state. Scripted lookups resolve a few named mask properties against the current
 * runtime state, and the init block pushes the legacy closed flag into the path.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.helpers.Mask")
internal class MaskModel(
    @SerialName("inv")
    val isInverted: Boolean = false,
    @SerialName("pt")
    val shape: AnimatedShape? = null,
    @SerialName("o")
    val opacity: Opacity? = null,
    val mode: MaskMode = MaskMode.Default,
    @SerialName("cl")
    val isClosedLegacy: Boolean? = null,
    @SerialName("x")
    val expand: Opacity? = null,
    @SerialName("nm") val name: String? = null,
) : Applicable, JsValue {

    /**
     * Only an explicit legacy flag overrides the shape's closed state; a null flag leaves the
     * shape untouched.
     */
    init {
        if (isClosedLegacy != null) {
            shape?.setClosed(isClosedLegacy)
        }
    }

    /**
     * Expansion and opacity are interpolated at the runtime's current state and returned as float
     * literals, while the path comes back as the shape object. Any other name goes to the default
     * JsValue lookup.
     */
    override suspend fun evaluate(property: JsValue?, runtime: Runtime): Any? = when(property?.toString()) {
        "maskPath" -> shape
        "maskExpansion" -> expand?.interpolated(runtime.toExpressionState())?.toFloat()?.toLiteralValue(runtime)
        "invert" -> isInverted.toLiteralValue(runtime)
        "maskOpacity" -> opacity?.interpolated(runtime.toExpressionState())?.toFloat()?.toLiteralValue(runtime)
        else -> {
            super.evaluate(property, runtime)
        }
    }

    /**
     * Updates each animated part present, skipping any that is null.
     */
    override fun applyTo(state: AnimationPlayerState) {
        opacity?.update(state)
        expand?.update(state)
        shape?.update(state)
    }

    /**
     * Copies the animated parts so the copy can be updated without changing this mask's values.
     */
    fun copyModel() = MaskModel(
        isInverted = isInverted,
        shape = shape?.copyShape(),
        mode = mode,
        opacity = opacity?.copyProperty(),
        expand = expand?.copyProperty(),
        name = name,
    )
}
