/*
 * Draws the node's content through a layer from createAndDrawScaledContentLayer, applying a render
 * effect and the node's alpha. The effect is kept in renderEffect and reused across draws until
 * updateRenderEffect replaces it.
 */
package unnamed

import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.drawLayer

import dev.chrisbanes.haze.HazeEffectNode
import dev.chrisbanes.haze.m

internal class HazeEffectDrawer(
    private val node: HazeEffectNode
) : DrawEffect {
    private var renderEffect: RenderEffect? = null

    override fun attach() {
        super.attach()
    }

    override fun DrawScope.draw() {
        createAndDrawScaledContentLayer(node) { layer ->
            node.g0()
            updateRenderEffect(node)
            layer.renderEffect = renderEffect
            layer.alpha = node.alpha
            drawLayer(layer)
        }
    }

    // Rebuilds the render effect when none exists yet or the node reports relevant changes
    private fun updateRenderEffect(node: HazeEffectNode) {
        // hasAnyFlag tests node.V() against the mask; when nothing matches, the previous effect is
        // kept.
        if (renderEffect == null || hasAnyFlag(node.V(), 907003))
            renderEffect = node.m()
    }
}
