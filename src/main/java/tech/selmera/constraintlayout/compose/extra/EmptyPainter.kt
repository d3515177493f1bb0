/*
 * Supplies a Painter that draws nothing and declares no intrinsic size.
 */
package tech.selmera.constraintlayout.compose.extra

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class EmptyPainter : Painter() {
    override val intrinsicSize: Size = Size.Unspecified

    // Draws nothing.
    override fun DrawScope.onDraw() {}
}
