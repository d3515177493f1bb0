/*
 * Compose geometry helpers that pack floats into an Offset, map animated values onto a Priority as
 * Offset or Size, scale a packed offset from percent to fraction, and append one cubic or straight
 * segment to a Path.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import kotlin.math.hypot

fun Float.packOffset(float: Float): Offset {
    return Offset(this, float)
}

fun Priority.applyOffsetPath(path: AnimatedValue?) {
    prioritizeTextValueHolder(
        if (path != null) mapValue(path, ::toVec2, ::toOffset) else null
    )
}

fun Priority.applySizePath(path: AnimatedValue?) {
    prioritizeTextValueHolder(
        if (path != null) mapValue(path, ::toVec2, ::toSize) else null
    )
}

fun Priority.normalizedOffset(state: DrawState): Offset {
    // A packed offset of (50, 25) becomes (0.5, 0.25).
    return Offset(this.packedOffset(state)) / 100f
}

fun Path.drawCurve(vertices: FloatArray, inTangent: FloatArray, outTangent: FloatArray, normal: FloatArray) {
    this.drawBezier(vertices, inTangent, outTangent, normal)
}

fun FloatArray.magnitude(): Float {
    // Only the first two components count, so (3, 4, 9) gives 5.
    return hypot(this[0], this[1])
}

fun Path.drawBezier(vertices: FloatArray, inTangent: FloatArray, outTangent: FloatArray, normal: FloatArray) {
    // The segment ends at inTangent; outTangent offsets the first control point from the start,
    // and normal offsets the second from the end.
    moveTo(vertices[0], vertices[1])
    // A straight line is enough when both control tangents are zero
    if (outTangent.magnitude() != 0f || normal.magnitude() != 0f) {
        cubicTo(
            vertices[0] + outTangent[0],
            vertices[1] + outTangent[1],
            inTangent[0] + normal[0],
            inTangent[1] + normal[1],
            inTangent[0],
            inTangent[1]
        )
    } else {
        lineTo(inTangent[0], inTangent[1])
    }
}

val zeroVector = floatArrayOf(0f, 0f, 0f)
val hundredVector = floatArrayOf(100f, 100f, 100f)

val Priority.Companion.zeroOrigin: Priority get() = Priority.Fixed(zeroVector)
val Priority.Companion.zeroBased: Priority get() = Priority.Fixed(zeroVector)
val Priority.Companion.hundredBased: Priority get() = Priority.Fixed(hundredVector)
