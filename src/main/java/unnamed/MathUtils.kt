/*
 * Provides degree and radian conversion, integer floor division and modulo, HSL-to-RGB channel
 * math, and small Paint and Offset helpers for drawing.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import kotlin.math.max
import kotlin.math.min

@JvmField
val DEG_TO_RAD = Math.PI / 180.0
@JvmField
val DEG_TO_RAD_FLOAT = DEG_TO_RAD.toFloat()

fun Paint.applyPathEffect(effect: PathEffect) {
    // The existing effect becomes the inner one of the chain, so it is applied first and the new
    // effect is applied to its result.
    if (pathEffect == null) {
        pathEffect = effect
        return
    }
    pathEffect = PathEffect.chainPathEffect(effect, pathEffect!!)
}

fun toRadians(x: Float) = x * DEG_TO_RAD_FLOAT

fun toRadians(x: Double) = x * DEG_TO_RAD

/**
 * Example: floorDiv(-7, 2). Truncating gives -3; the signs differ and -3*2 != -7, so the result is
 * -4.
 */
fun floorDiv(x: Int, y: Int): Int {
    val r: Int = x / y
    // if the signs are different and modulo not zero, round down
    return if ((x xor y) >= 0 || r * y == x) {
        r
    } else {
        r - 1
    }
}


/**
 * Both arguments are first truncated toward zero, so floorModFloat(5.9f, 2.5f) computes
 * floorMod(5, 2) = 1.
 */
fun floorModFloat(x: Float, y: Float) = floorMod(x.toInt(), y.toInt())
fun floorMod(x: Int, y: Int): Int {
    return x - y * floorDiv(x, y)
}

fun hslBlue(h: Float, s: Float, l: Float): Float {
    return hslChannel(4, h, s, l)
}

fun hslGreen(h: Float, s: Float, l: Float): Float {
    return hslChannel(8, h, s, l)
}

fun hslRed(h: Float, s: Float, l: Float): Float {
    return hslChannel(0, h, s, l)
}

// HSL to RGB channel value; n selects the channel (0 red, 8 green, 4 blue)
fun hslChannel(n: Int, h: Float, s: Float, l: Float): Float {
    // h is in degrees, with 30 degrees per step of k. Red at h=0, s=1, l=0.5: k=0, a=0.5, the
    // clamp gives -1, so the result is 1.
    val k: Float = (n + h / 30f) % 12f
    val a: Float = s * Math.min(l, 1f - l)
    return l - a * max(-1f, min(min(k - 3, 9 - k), 1f))
}


fun toDegrees(x: Float) = x / DEG_TO_RAD_FLOAT
fun toDegrees(x: Double) = x / DEG_TO_RAD

fun FloatArray.floatArrayToOffset() = Offset(this[0], this[1])
