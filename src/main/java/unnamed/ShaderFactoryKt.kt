/*
 * Builds Compose gradient shaders from animated gradient data and exposes one shared luminance
 * color filter. createShader turns the start and end points into offsets for the current animation
 * state and reads the color stops. It then picks a linear or a radial shader. Each shader request
 * goes through a GradientCache under a hash key built from all of the shader's inputs, and the
 * lambda given to the cache builds the shader through GradientShaders.
 */
package unnamed

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.TileMode
import kotlin.math.hypot

/**
 * The RGB rows are zero and the alpha row weighs red, green and blue as 0.2126, 0.7152 and 0.0722,
 * so brightness becomes opacity: pure green yields alpha 0.7152 with black color.
 */
private val lazyLuminanceFilter = lazy {
    val coefficient = floatArrayOf(
        0f, 0f, 0f, 0f, 0f,
        0f, 0f, 0f, 0f, 0f,
        0f, 0f, 0f, 0f, 0f,
        0.2126f, 0.7152f, 0.0722f, 0f, 0f
    )
    ColorFilter.colorMatrix(
        ColorMatrix(coefficient)
    )
}

private fun cachedLinearShader(
    p1: Offset,
    p2: Offset,
    colors: List<Color>,
    stops: List<Float>,
    tileMode: TileMode,
    localMatrix: Matrix,
    cache: GradientCache,
): Shader = cache.getOrCreate(
    31 * (31 * (31 * (31 * (31 * p1.hashCode() + p2.hashCode()) + colors.hashCode()) + stops.hashCode()) + tileMode.hashCode()) + localMatrix.hashCode(),
    isLinear = true
) { linearShader(p1, p2, colors, stops, tileMode, localMatrix) }

private fun linearShader(
    p1: Offset,
    p2: Offset,
    colors: List<Color>,
    stops: List<Float>,
    tileMode: TileMode,
    localMatrix: Matrix,
): Shader = GradientShaders.linear(p1, p2, colors, stops, tileMode, localMatrix)

private fun cachedRadialShader(
    center: Offset,
    radius: Float,
    colors: List<Color>,
    stops: List<Float>,
    tileMode: TileMode,
    localMatrix: Matrix,
    cache: GradientCache,
): Shader = cache.getOrCreate(
    31 * (31 * (31 * (31 * (31 * center.hashCode() + radius.hashCode()) + colors.hashCode()) + stops.hashCode()) + tileMode.hashCode()) + localMatrix.hashCode(),
    isLinear = false
) { radialShader(center, radius, colors, stops, tileMode, localMatrix) }

private fun radialShader(
    center: Offset,
    radius: Float,
    colors: List<Color>,
    stops: List<Float>,
    tileMode: TileMode,
    localMatrix: Matrix,
): Shader = GradientShaders.radial(center, radius, colors, stops, tileMode, localMatrix)

// No gradient kind is handled here; every call ends in NoWhenBranchMatchedException.
internal fun fallbackShader(
    gradient: Gradient,
    matrix: Matrix,
    cache: GradientCache,
): Shader {
    throw NoWhenBranchMatchedException()
}

fun createShader(
    type: Byte,
    startPoint: Priority,
    endPoint: Priority,
    colors: GradientData,
    state: AnimationPlayerState,
    matrix: Matrix,
    cache: GradientCache,
): Shader {
    val startOffset: Offset = Offset(startPoint.toOffset(state))
    val endOffset: Offset = Offset(endPoint.toOffset(state))

    // prepare runs with the gradient duration on every call, before toColorStops reads the stops
    // for this state.
    colors.colors.prepare(colors.duration)
    val colorStops = colors.colors.toColorStops(state)
    // Any type byte that does not equal GradientType.linear takes the radial branch.
    return if (GradientType.typesEqual(type, GradientType.linear)) {
        val linearStart = Offset(
            startOffset.x,
            startOffset.y
        )
        val linearEnd = Offset(
            endOffset.x,
            endOffset.y
        )
        cachedLinearShader(
            p1 = linearStart,
            p2 = linearEnd,
            colors = colorStops.toColors(),
            stops = colorStops.toPositions(),
            tileMode = TileMode.Clamp,
            localMatrix = matrix,
            cache = cache
        )
    } else {
        // The radius is the distance from start to end: start (0,0) and end (3,4) give 5, and
        // equal points give a radius of 0.
        val centroidX = endOffset.x - startOffset.x
        val centroidY = endOffset.y - startOffset.y
        val radiusScale = hypot(centroidX, centroidY)

        cachedRadialShader(
            center = Offset(
                startOffset.x,
                startOffset.y
            ),
            radius = radiusScale,
            colors = colorStops.toColors(),
            stops = colorStops.toPositions(),
            tileMode = TileMode.Clamp,
            localMatrix = matrix,
            cache = cache
        )
    }
}

/**
 * Returns the same instance every time; the matrix filter is built only on first access, through
 * Kotlin's lazy.
 */
fun ColorFilter.Companion.luminanceFilter(): ColorFilter {
    return luminanceFilter
}

val luminanceFilter: ColorFilter
    get() {
        return lazyLuminanceFilter.value
    }
