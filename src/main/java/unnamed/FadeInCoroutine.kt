/*
 * Suspends until the given alpha animates linearly to 1f over 500 ms, fading in whatever reads
 * that value.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun FadeInCoroutine(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.animateTo(1f, tween(durationMillis = 500, easing = LinearEasing))
}
