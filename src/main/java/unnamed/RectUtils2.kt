/*
 * Integer rectangle helpers within a sized space. They build a rect from an offset and a size,
 * mirror it, clamp it into another rect or into the space, rotate it by quarter turns, convert it
 * to float Bounds and format it as text. Results come from copy or the constructor, or are the
 * receiver itself when nothing changes.
 */
package unnamed

/**
 * Offset (10,20) with size 30x40 gives (10,20,40,60).
 */
fun fromOffsetAndSize(offset: PackedIntOffset, packedSize: PackedSize): Rect2 =
    Rect2(
        left = offset.getX(),
        top = offset.getY(),
        right = offset.getX() + packedSize.getWidth(),
        bottom = offset.getY() + packedSize.getHeight(),
    )

fun Rect2.flip(size: PackedSize, vertical: Boolean): Rect2 {
    // Horizontal mirror: with width 100, left 10 and right 30 become left 70 and right 90, so left
    // stays at or below right.
    if (!vertical) {
        return copy(
            left = size.getWidth() - this.right,
            right = size.getWidth() - this.left,
        )
    }
    return copy(
        bottom = size.getHeight() - this.top,
        top = size.getHeight() - this.bottom,
    )
}

fun Rect2.coerceInRect(rect: Rect2): Rect2 {
    // Returns the same instance when all four edges already lie inside.
    if (this.left >= rect.left && this.left <= rect.right &&
        this.top >= rect.top && this.top <= rect.bottom &&
        this.right >= rect.left && this.right <= rect.right &&
        this.bottom >= rect.top && this.bottom <= rect.bottom
    ) return this
    // Edges are clamped independently, so a rect wholly outside collapses to zero width or height
    // on the nearest edge. coerceIn throws if rect has left > right or top > bottom.
    return copy(
        left = this.left.coerceIn(rect.left, rect.right),
        top = this.top.coerceIn(rect.top, rect.bottom),
        right = this.right.coerceIn(rect.left, rect.right),
        bottom = this.bottom.coerceIn(rect.top, rect.bottom),
    )
}

fun Rect2.limitTo(size: PackedSize): Rect2 {
    return this.coerceInRect(
        Rect2(
            0,
            0,
            size.getWidth(),
            size.getHeight(),
        )
    )
}

/**
 * Rotates the Rect within a space of the given size.
 *
 * @param size: size of the space.
 * @param rotation: rotation to apply. Must be a multiple of 90.
 */
fun Rect2.rotateInSpace(size: PackedSize, rotation: Int): Rect2 {
    require(rotation % 90 == 0) { "rotation must be a multiple of 90, rotation: $rotation" }
    // Maps negative rotations into 0..270; for example, -90 becomes 270.
    val normalizedRotation = ((rotation % 360) + 360) % 360
    return when (normalizedRotation) {
        // Example: in a 100x50 space, (0,0,10,5) becomes (45,0,50,10), which lies inside the
        // rotated 50x100 space.
        90 -> Rect2(
            left = size.getHeight() - this.bottom,
            top = this.left,
            right = size.getHeight() - this.top,
            bottom = this.right,
        )

        180 -> Rect2(
            left = size.getWidth() - this.right,
            top = size.getHeight() - this.bottom,
            right = size.getWidth() - this.left,
            bottom = size.getHeight() - this.top,
        )

        270 -> Rect2(
            left = this.top,
            top = size.getWidth() - this.right,
            right = this.bottom,
            bottom = size.getWidth() - this.left,
        )

        else -> this
    }
}

fun Rect2.toBounds(): Bounds {
    return Bounds(
        leftFloat = this.left.toFloat(),
        topFloat = this.top.toFloat(),
        rightFloat = this.right.toFloat(),
        bottomFloat = this.bottom.toFloat(),
    )
}

/**
 * Left 10, top 20, right 40 and bottom 60 print as [10x20,40x60].
 */
fun Rect2.formatBracketed(): String = StringBuilder().apply {
    append('[')
    append(this@formatBracketed.left)
    append('x')
    append(this@formatBracketed.top)
    append(',')
    append(this@formatBracketed.right)
    append('x')
    append(this@formatBracketed.bottom)
    append(']')
}.toString()

fun Rect2.formatParenthesized(): String = StringBuilder().apply {
    append('(')
    append(this@formatParenthesized.left)
    append('x')
    append(this@formatParenthesized.top)
    append(',')
    append(this@formatParenthesized.right)
    append('x')
    append(this@formatParenthesized.bottom)
    append(')')
}.toString()
