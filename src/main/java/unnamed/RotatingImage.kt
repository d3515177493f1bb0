/*
 * Shows a painter as an Image with no content description. While isRotating is true, it turns the
 * image one full turn per second at constant speed. Otherwise it draws the image unrotated.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun RotatingImage(

    modifier: Modifier = Modifier,

    painter: Painter,

    isRotating: Boolean

) {
    // Flipping isRotating swaps which branch is composed. The infinite transition is therefore
    // dropped when rotation stops, and the next start begins again from 0 degrees.
    if(isRotating) {
        val infiniteTransition = rememberInfiniteTransition(label = "RotationAnimation")

        // Restart jumps from 360 back to 0, and that jump is invisible because both angles give
        // the same orientation. LinearEasing keeps the speed even across each turn.
        val rotation by infiniteTransition.animateFloat(

            initialValue = 0f,

            targetValue = 360f,

            animationSpec = infiniteRepeatable(

                animation = tween(durationMillis = 1000, easing = LinearEasing),

                repeatMode = RepeatMode.Restart

            ),

            label = "RotationTween"

        )

        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
                .rotate(rotation)
        )
    } else {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
        )
    }
}
