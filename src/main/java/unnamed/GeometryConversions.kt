/*
 * Converts geometry values between Compose UI types and their Compottie-prefixed or numbered
 * counterparts, with paired one-way extension functions such as toScaleFactor and toScale. Most
 * conversions copy fields across unchanged. FloatRect.toIntRect rounds its coordinates. The offset
 * pair carries the unspecified state over rather than copying coordinates. The alignment and
 * content-scale mappings accept only a fixed set of constants and throw for anything else. The two
 * transform conversions are built from the smaller scale, offset and origin conversions, and no
 * state is kept between calls.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

internal fun FloatRect.toRect(): Rect = Rect(left, top, right, bottom)

internal fun IntRect.toBounds(): IntRect2 {
    return IntRect2(
        left = left,
        top = top,
        right = right,
        bottom = bottom
    )
}

internal fun Rect.toFloatRect(): FloatRect {
    return FloatRect(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
    )
}

/**
 * Each edge is rounded on its own with roundToInt, so a left of 0.5 becomes 1 and a right of 10.4
 * becomes 10. A NaN coordinate makes roundToInt throw.
 */
internal fun FloatRect.toIntRect(): IntRect {
    return IntRect(
        left = left.roundToInt(),
        top = top.roundToInt(),
        right = right.roundToInt(),
        bottom = bottom.roundToInt()
    )
}

internal fun IntRect2.toComposeIntRect(): IntRect {
    return IntRect(left, top, right, bottom)
}

/**
 * The suppression silences the warning about inlining a function that takes no lambda. Rotation is
 * passed through as is, while scale, offset and both origins go through their own converters.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun TransformState.toLayerTransform(): CompottieTransform {
    return CompottieTransform(
        scale = scale.toScaleFactor(),
        offset = offset.toLayerOffset(),
        rotation = rotation,
        scaleOrigin = scaleOrigin.toUnpackedTransformOrigin(),
        rotationOrigin = rotationOrigin.toUnpackedTransformOrigin()
    )
}

/**
 * This is the reverse of toLayerTransform, built from the matching inverse converters for each
 * field.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun CompottieTransform.toComposeTransform() : TransformState {
    return TransformState(
        scale = scale.toScale(),
        offset = offset.toOffset(),
        rotation = rotation,
        scaleOrigin = scaleOrigin.toTransformOrigin(),
        rotationOrigin = rotationOrigin.toTransformOrigin()
    )
}
/**
 * Int-to-Float conversion is exact only for magnitudes up to 16,777,216. Larger coordinates may
 * lose their lowest bits.
 */
internal fun IntOffset.toOffset() : CompottieOffset {
    return CompottieOffset(x.toFloat(), y.toFloat())
}

internal fun IntSize.toLayerSize() : CompottieIntSize {
    return CompottieIntSize(width, height)
}

internal fun CompottieTransformOrigin.toTransformOrigin() : TransformOrigin {
    return TransformOrigin(
        pivotFractionX = pivotFractionX,
        pivotFractionY = pivotFractionY
    )
}

internal fun CompottieScaleFactor.toScale() : ScaleFactor {
    return ScaleFactor(
        scaleX = scaleX,
        scaleY = scaleY
    )
}

internal fun ScaleFactor.toScaleFactor() : CompottieScaleFactor {
    return CompottieScaleFactor(scaleX, scaleY)
}

internal fun TransformOrigin.toUnpackedTransformOrigin() : CompottieTransformOrigin {
    return CompottieTransformOrigin(pivotFractionX, pivotFractionY)
}

/**
 * Offset.Unspecified holds NaN coordinates, so it is mapped to CompottieOffset.Unspecified as a
 * marker rather than copied as NaN values.
 */
internal fun Offset.toLayerOffset() : CompottieOffset {
    return if (isSpecified){
        CompottieOffset(x, y)
    } else CompottieOffset.Unspecified
}

/**
 * Only offsets whose isSpecified is true are rebuilt from x and y. Every other offset becomes
 * Offset.Unspecified.
 */
internal fun CompottieOffset.toOffset() : Offset {
    return if (isSpecified){
        Offset(x, y)
    } else Offset.Unspecified
}

internal fun CompottieIntOffset.toIntOffset() : IntOffset {
    return IntOffset(x, y)
}

internal fun CompottieIntSize.toIntSize() : IntSize {
    return IntSize(width, height)
}

/**
 * The match works by equality with the nine predefined constants. Any other alignment, such as a
 * custom BiasAlignment with a bias of 0.5, throws IllegalArgumentException.
 */
internal fun Alignment.toBoxAlignment() : Alignment2 {
    return when(this){
        Alignment.TopStart -> Alignment2.TopStart
        Alignment.TopCenter -> Alignment2.TopCenter
        Alignment.TopEnd -> Alignment2.TopEnd
        Alignment.CenterStart -> Alignment2.CenterStart
        Alignment.Center -> Alignment2.Center
        Alignment.CenterEnd -> Alignment2.CenterEnd
        Alignment.BottomStart -> Alignment2.BottomStart
        Alignment.BottomCenter -> Alignment2.BottomCenter
        Alignment.BottomEnd -> Alignment2.BottomEnd
        else -> throw IllegalArgumentException("Unsupported Alignment: $this")
    }
}
/**
 * This is the inverse of toBoxAlignment. Any value not listed throws.
 */
internal fun Alignment2.toAlignment():Alignment{
    return when(this){
        Alignment2.TopStart -> Alignment.TopStart
        Alignment2.TopCenter -> Alignment.TopCenter
        Alignment2.TopEnd -> Alignment.TopEnd
        Alignment2.CenterStart -> Alignment.CenterStart
        Alignment2.Center -> Alignment.Center
        Alignment2.CenterEnd -> Alignment.CenterEnd
        Alignment2.BottomStart -> Alignment.BottomStart
        Alignment2.BottomCenter -> Alignment.BottomCenter
        Alignment2.BottomEnd -> Alignment.BottomEnd
        else -> throw IllegalArgumentException("Unsupported Alignment: $this")
    }
}

/**
 * Only the seven predefined ContentScale values are mapped. A FixedScale(2f), for example, reaches
 * the else branch and throws.
 */
internal fun ContentScale.toScaleMode() : ContentScale2 {
    return when(this){
        ContentScale.Fit -> ContentScale2.Fit
        ContentScale.FillBounds -> ContentScale2.FillBounds
        ContentScale.FillWidth -> ContentScale2.FillWidth
        ContentScale.FillHeight -> ContentScale2.FillHeight
        ContentScale.Crop -> ContentScale2.Crop
        ContentScale.Inside -> ContentScale2.Inside
        ContentScale.None -> ContentScale2.None
        else -> throw IllegalArgumentException("Unsupported ContentScale: $this")
    }
}

/**
 * This is the inverse of toScaleMode, with the same throwing fallback for unlisted values.
 */
internal fun ContentScale2.toContentScale() : ContentScale{
    return when(this){
        ContentScale2.Fit -> ContentScale.Fit
        ContentScale2.FillBounds -> ContentScale.FillBounds
        ContentScale2.FillWidth -> ContentScale.FillWidth
        ContentScale2.FillHeight -> ContentScale.FillHeight
        ContentScale2.Crop -> ContentScale.Crop
        ContentScale2.Inside -> ContentScale.Inside
        ContentScale2.None -> ContentScale.None
        else -> throw IllegalArgumentException("Unsupported ContentScale: $this")
    }
}
