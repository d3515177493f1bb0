/*
 * Two drawing helpers. One draws content and logs, rather than rethrows, exceptions whose message
 * mentions mViewFlags or LayoutNode, and it rethrows every other exception. The other creates a
 * GraphicsLayer from the node's LocalGraphicsContext, lends it to a block and always releases it
 * afterwards.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalGraphicsContext

/**
 * 绘制内容的安全封装，忽略消息中含 mViewFlags 或 LayoutNode 的异常。
 */
fun ContentDrawScope.drawContentSafely() {
    try {
        this.drawContent()
    } catch (e: Exception) {
        // A null message becomes an empty string, so it matches neither marker and is rethrown.
        if (e.message.orEmpty().let { "mViewFlags" in it || "LayoutNode" in it }) {
            Logger.log { "Error whilst drawing content" }
        } else {
            throw e
        }
    }
}

/**
 * 使用与当前节点关联的 GraphicsLayer，并在块执行后自动释放。
 */
inline fun CompositionLocalConsumerModifierNode.withGraphicsLayer(block: (GraphicsLayer) -> Unit) {
    val graphicsContext = currentValueOf(LocalGraphicsContext)
    val layer = graphicsContext.createGraphicsLayer()
    try {
        block(layer)
    } finally {
        // Release runs in finally even when the block throws, so the layer must not be kept or
        // used after the block returns.
        graphicsContext.releaseGraphicsLayer(layer)
    }
}
