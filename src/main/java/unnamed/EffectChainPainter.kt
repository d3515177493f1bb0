/*
 * Applies a layer's effects to a paint from the last list entry to the first, then has the effect
 * state restore the paint.
 */
package unnamed

import androidx.compose.ui.graphics.Paint

public class EffectChainPainter(private val layer: EffectLayer) {

    public fun drawEffects(
        paint: Paint,
        animationState: AnimationPlayerState,
        effectState: EffectState,
    ) {
        val effects = layer.effects
        for (index in effects.lastIndex downTo 0) {
            effects[index].draw(paint, animationState, effectState)
        }
        // Runs even when the effect list is empty.
        effectState.restore(paint)
    }
}
