/*
 * Adds a modifier that, when enabled, draws the content and then a filled circle near one of its
 * corners. The dot's size and shift are given in dp and turned into pixels at draw time.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

fun Modifier.redDot(
    enabled: Boolean = true,
    diameter: Dp = 8.dp,
    color: Color = Color.Red,
    position: Alignment3 = Alignment3.TopEnd,
    offset: DpOffset = DpOffset(4.dp, (-4).dp)
): Modifier = if (!enabled) this else this.then(Modifier.drawWithContent {
    // The content is drawn first so the dot lies on top of it.
    drawContent()
    val dotSize = diameter.toPx()
    val offx = offset.x.toPx()
    val offy = offset.y.toPx()

    // center of the dot, anchored to the chosen corner
    val canvasPlaceAt = when (position) {
        // With the defaults at density 1 on a 40x40 box, the center is (44, 0): x = 40 + 4 and y =
        // -4 + 8/2.
        Alignment3.TopEnd -> Offset(size.width + offx, offy + dotSize / 2)
        Alignment3.TopStart -> Offset(offx, offy + dotSize / 2)
        Alignment3.BottomEnd -> Offset(size.width + offx, size.height + offy)
        Alignment3.BottomStart -> Offset(offx, size.height + offy)
    }

    // The radius is half the diameter, so the dot spans the full diameter.
    drawCircle(color = color, radius = dotSize / 2, center = canvasPlaceAt)
})
