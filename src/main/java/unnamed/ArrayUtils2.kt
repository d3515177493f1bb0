/*
 * Geometry and formatting helpers for Compose layout code. They name the standard alignments and
 * content scales for debug output, turn sizes, pivots and rects into short strings, and rotate
 * sizes and rects in 90-degree steps. They also mirror start and end alignments by layout
 * direction. The unit scale factor and the top-left pivot are built lazily on first use, and the
 * same instance is returned on every later read.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Created on first read of unitScaleFactor, then shared by every caller.
 */
private val defaultScaleFactor by lazy { ScaleFactor(1f, 1f) }
/**
 * Pivot at fraction (0, 0), the top-left corner, returned by both defaultTransformOriginPacked and
 * TransformOrigin.defaultPivot.
 */
private val defaultTransformOrigin by lazy { TransformOrigin(0f, 0f) }

/**
 * Matches by equality against the nine predefined alignments; any other alignment falls to the
 * fallback string, which embeds its own toString.
 */
internal fun Alignment.toDebugString(): String {
    return when (this) {
        Alignment.TopStart -> "TopStart"
        Alignment.TopCenter -> "TopCenter"
        Alignment.TopEnd -> "TopEnd"
        Alignment.CenterStart -> "CenterStart"
        Alignment.Center -> "Center"
        Alignment.CenterEnd -> "CenterEnd"
        Alignment.BottomStart -> "BottomStart"
        Alignment.BottomCenter -> "BottomCenter"
        Alignment.BottomEnd -> "BottomEnd"
        else -> "Unknown Alignment: $this"
    }
}

internal fun ContentScale.toDebugString(): String {
    return when (this) {
        ContentScale.FillWidth -> "FillWidth"
        ContentScale.FillHeight -> "FillHeight"
        ContentScale.FillBounds -> "FillBounds"
        ContentScale.Fit -> "Fit"
        ContentScale.Crop -> "Crop"
        ContentScale.Inside -> "Inside"
        ContentScale.None -> "None"
        else -> "Unknown ContentScale: $this"
    }
}

/**
 * Reads through defaultTransformOriginPacked, so both accessors return the same lazily created
 * top-left origin.
 */
internal val TransformOrigin.Companion.defaultPivot: TransformOrigin
    get() = defaultTransformOriginPacked

internal val defaultTransformOriginPacked: TransformOrigin
    get() = defaultTransformOrigin

/**
 * Rotate an IntSize by a given rotation. If the rotation is a multiple of 180 degrees the size is
 * unchanged, otherwise the width and height are swapped.
 */
internal fun IntSize.rotateIntSize(rotation: Int): IntSize {
    val size = this
    // True for any multiple of 180, including 0 and -180; every other value, e.g. 90 or -90, swaps
    // the sides, so a 100x50 size becomes 50x100.
    if (rotation % 180 == 0) {
        return size
    }
    return IntSize(
        width = this.height,
        height = this.width,
    )
}

/**
 * Create an IntRect from a [Rect] by rounding the coordinates to the nearest integer.
 */
internal fun Rect.toIntRect(): IntRect {
    // roundToInt rounds halves toward positive infinity (1.5 becomes 2, -1.5 becomes -1) and
    // throws on NaN coordinates.
    return IntRect(
        left = left.roundToInt(),
        top = top.roundToInt(),
        right = right.roundToInt(),
        bottom = bottom.roundToInt(),
    )
}

internal fun IntSize.hasZeroDimension(): Boolean {
    // Counts a negative side as empty, so it is always the exact opposite of
    // hasPositiveDimensions.
    return this.width <= 0 || this.height <= 0
}

internal fun IntSize.hasPositiveDimensions(): Boolean {
    val size = this
    return size.width > 0 && size.height > 0
}

/**
 * Rotate this rect within a space of [contentSize] by [rotation] degrees. The rotation must be a
 * multiple of 90 degrees.
 */
internal fun IntRect.rotateInSpace(
    contentSize: IntSize,
    rotation: Int,
): IntRect {
    val width = contentSize.width
    val height = contentSize.height
    // The check runs before any arithmetic, so angles such as 45 throw instead of falling through
    // to the unchanged-rect branch.
    if (rotation % 90 != 0) {
        throw IllegalArgumentException("rotation must be a multiple of 90, rotation: $rotation")
    }
    // Folds any angle into 0..359: -90 gives -90 + 360 = 270, and 450 gives 90; 0 and 360 reach
    // the else branch.
    return when (((rotation % 360) + 360) % 360) {
        // Maps point (x, y) to (height - y, x) in a space height wide. With contentSize 100x200
        // and rect (10, 20, 30, 40), this gives left 160, top 10, right 180, bottom 30.
        90 -> IntRect(
            top = left,
            left = height - bottom,
            bottom = right,
            right = height - top,
        )

        // Same space size; the rect (10, 20, 30, 40) in 100x200 becomes left 70, top 160, right
        // 90, bottom 180.
        180 -> IntRect(
            top = height - bottom,
            left = width - right,
            bottom = height - top,
            right = width - left,
        )

        // Maps point (x, y) to (y, width - x); the rect (10, 20, 30, 40) in 100x200 becomes left
        // 20, top 70, right 40, bottom 90.
        270 -> IntRect(
            top = width - right,
            left = top,
            bottom = width - left,
            right = bottom,
        )

        else -> this
    }
}

/**
 * A null direction is mirrored like Rtl. Only the six start and end alignments swap; the center
 * column and any other alignment come back unchanged.
 */
internal fun Alignment.mirrorForLayoutDirection(direction: LayoutDirection?): Alignment {
    return when (direction) {
        LayoutDirection.Ltr -> this
        LayoutDirection.Rtl, null -> when (this) {
            Alignment.TopStart -> Alignment.TopEnd
            Alignment.TopEnd -> Alignment.TopStart
            Alignment.CenterStart -> Alignment.CenterEnd
            Alignment.CenterEnd -> Alignment.CenterStart
            Alignment.BottomStart -> Alignment.BottomEnd
            Alignment.BottomEnd -> Alignment.BottomStart
            else -> this
        }
    }
}

/**
 * Returns the unit scale factor, a [ScaleFactor] with scaleX and scaleY equal to 1.
 */
internal val unitScaleFactor: ScaleFactor
    get() = defaultScaleFactor

internal fun Size.formatSizeFloat(): String {
    // Each side goes through format(2) as a Double and the two results are joined by 'x'.
    return "${this.width.toDouble().format(2)}x${this.height.toDouble().format(2)}"
}

internal fun IntSize.formatIntSize(): String {
    return "${this.width}x${this.height}"
}

internal fun Size.formatSizeOrUnspecified(): String {
    // Size.Unspecified fails this check, so its NaN sides are never formatted.
    if (isSpecified) {
        return "${this.width.toDouble().format(2)}x${this.height.toDouble().format(2)}"
    }
    return "Unspecified"
}

/**
 * Formats the pivot fractions of the layer size, not pixel offsets.
 */
internal fun TransformOrigin.formatPivotFraction(): String {
    return "${pivotFractionX.toDouble().format(2)}x${
        pivotFractionY.toDouble().format(2)
    }"
}
