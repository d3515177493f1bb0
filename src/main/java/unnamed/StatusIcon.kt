package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter

/**
 * A small status icon of the device card; while [blinking] it fades out and back in, like the
 * signal and power icons of the device image (1000ms each way).
 */
@Composable
fun StatusIcon(modifier: Modifier, painter: Painter, blinking: Boolean) {
    val transition = rememberInfiniteTransition()
    val alpha by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse,
        ),
    )
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.alpha(if (blinking) alpha else 1f),
    )
}
