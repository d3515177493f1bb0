/*
 * Small Compose helpers: one reads the window id of the View hosting a modifier node, and the
 * other forwards to Compose's positionOnScreen.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionOnScreen as layoutPositionOnScreen
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalView

/**
 * 获取当前元素所在的窗口句柄
 */
internal fun CompositionLocalConsumerModifierNode.getWindowId2(): Any {
    // currentValueOf reads LocalView at the node's current place in the composition.
    return currentValueOf(LocalView).windowId
}

/**
 * 获取布局的屏幕坐标
 */
internal fun LayoutCoordinates.positionOnScreen(): Offset {
    // This calls the aliased import rather than itself, so there is no recursion.
    return layoutPositionOnScreen()
}
