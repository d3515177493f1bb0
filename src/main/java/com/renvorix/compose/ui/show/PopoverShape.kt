package com.renvorix.compose.ui.show

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A point of a shape, in px. */
internal data class Point(val x: Float, val y: Float)

/** This length in px under [density]. */
internal fun Dp.getSize(density: Density): Float = with(density) { toPx() }

/**
 * 气泡形状: a rounded body (8dp corners) with a triangular arrow whose tip is [edge] and whose base
 * runs from [left] to [right]. The arrow sits on the side of the body where the tip is: a tip above
 * its base puts the body below the base, a tip below puts the body above it.
 */
internal fun getShape(
    density: Density,
    edge: (Size) -> Point,
    left: (Size) -> Point,
    right: (Size) -> Point
): GenericShape = GenericShape { size, _ ->
    val tip = edge(size)
    val start = left(size)
    val end = right(size)
    val arrowOnTop = tip.y < start.y
    val radius = CornerRadius(8.dp.getSize(density))
    addRoundRect(
        RoundRect(
            left = 0f,
            top = if (arrowOnTop) start.y else 0f,
            right = size.width,
            bottom = if (arrowOnTop) size.height else start.y,
            cornerRadius = radius
        )
    )
    moveTo(start.x, start.y)
    lineTo(tip.x, tip.y)
    lineTo(end.x, end.y)
    close()
}
