/*
 * Float helpers for approximate comparison, range checks with optional decimal rounding,
 * negative-zero cleanup, aspect-ratio matching, interpolation and formatting, plus quiet close
 * helpers. isNear and isInRange both pass values through roundTo before comparing.
 */
package unnamed

import java.io.Closeable
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.round

fun isNear(
    float1: Float,
    float2: Float,
    tolerance: Float,
    digitsAfterComma: Int
): Boolean {
    val l = abs(float1 - float2)
    // The difference is rounded first: 1.234 against 1.23 at 2 digits gives 0.004, which rounds to
    // 0.0.
    return l.roundTo(digitsAfterComma) <= tolerance
}

/**
 * Swallows checked exceptions such as IOException from close, but rethrows any RuntimeException.
 */
fun Closeable.autoClose() {
    try {
        close()
    } catch (e: Exception) {
        if (e is RuntimeException) {
            throw e
        }
        // ignored
    }
}

fun AutoCloseable.andCloseQuietly() {
    try {
        close()
    } catch (e: Exception) {
        if (e is RuntimeException) {
            throw e
        }
    }
}

fun normalizeNegativeZero(float1: Float): Float {
    // Float equality treats -0.0f and 0.0f as equal, so both return 0.0f; NaN falls through
    // unchanged.
    return when (float1) {
        -0.0f -> 0.0f
        else -> float1
    }
}

fun normalizeZeroOffset(offset: PackedOffset): PackedOffset {
    // This is also true for positive zero, which only repacks to an equal offset.
    return if (offset.getX() == -0.0f || offset.getY() == -0.0f) {
        PackedOffsetFactory.pack(
            normalizeNegativeZero(offset.getX()),
            normalizeNegativeZero(offset.getY())
        )
    } else {
        offset
    }
}

fun Float.roundTo(digitsAfterComma: Int): Float {
    if (this.isNaN()) return this
    // round breaks ties toward even: 1.25f at 1 digit gives 12.5, then 12, then 1.2.
    val scale = 10.0.pow(digitsAfterComma.toDouble())
    return (round(this * scale) / scale).toFloat()
}

fun isInRange(
    test: Float,
    bound1: Float,
    bound2: Float,
    roundingPosition: Int?
): Boolean {
    // A reversed range (bound1 > bound2) is empty and yields false.
    val testLocal = if (roundingPosition != null) test.roundTo(roundingPosition) else test
    val startLim =
        if (roundingPosition != null) bound1.roundTo(
            roundingPosition
        ) else bound1
    val endLim = if (roundingPosition != null) bound2.roundTo(roundingPosition) else bound2
    return testLocal in startLim..endLim
}

fun isSimilarAspectRatio(packedSize1: PackedSize, packedSize2: PackedSize, tolerance: Float): Boolean {
    // Ensure the Sizes are not unspecified
    if (packedSize1.isUnspecified() || packedSize2.isUnspecified()) {
        return false
    }
    if (packedSize1.getWidth() > packedSize1.getHeight() && packedSize2.getWidth() < packedSize2.getHeight()) return false
    if (packedSize1.getWidth() < packedSize1.getHeight() && packedSize2.getWidth() > packedSize2.getHeight()) return false
    // The larger size must be strictly bigger in both dimensions, otherwise the result is false.
    val packedPair = if (packedSize1.getWidth() > packedSize2.getWidth() && packedSize1.getHeight() > packedSize2.getHeight()) {
        packedSize1 to packedSize2
    } else if (packedSize1.getWidth() < packedSize2.getWidth() && packedSize1.getHeight() < packedSize2.getHeight()) {
        packedSize2 to packedSize1
    } else {
        return false
    }
    // Example: 200x100 against 100x50 gives ratio 2, and 100 / 2 = 50, an exact match.
    val ratio = packedPair.first.getWidth().toFloat() / packedPair.second.getWidth().toFloat()
    val heightEqual = abs(
        (packedPair.first.getHeight().toFloat() / ratio) - packedPair.second.getHeight().toFloat()
    ) <= tolerance
    val ratio2 = packedPair.first.getHeight().toFloat() / packedPair.second.getHeight().toFloat()
    val widthEqual = abs(
        (packedPair.first.getWidth().toFloat() / ratio2) - packedPair.second.getWidth().toFloat()
    ) <= tolerance
    return heightEqual || widthEqual
}

/**
 * lerp(10, 20, 0.25) = 7.5 + 5 = 12.5; fractions outside 0..1 extrapolate.
 */
fun lerp(
    float1: Float,
    float2: Float,
    float3: Float
): Float = float1 * (1 - float3) + float2 * float3



@Suppress("NOTHING_TO_INLINE")
inline fun Any.hashHex(): String = Integer.toString(hashCode(), 16)

fun roundToString(float: Float, afterComma: Int): String {
    val power = 10.0.pow(afterComma.coerceAtLeast(0)).toFloat()
    val rounded = float * power
    val digitOnly = rounded.toInt()

    // Half-up on the remainder: 1.25 at 1 digit gives 12.5, remainder 0.5, so 13 / 10 = 1.3.
    val result = if (rounded - digitOnly >= 0.5) {
        digitOnly + 1
    } else {
        digitOnly
    } / power

    // With no decimals, the result prints without a trailing .0.
    return if (afterComma <= 0) {
        result.toInt().toString()
    } else {
        result.toString()
    }
}
