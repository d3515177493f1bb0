/*
 * Builds haze styles with a fixed 24 dp blur. The tint's alpha is picked by whether the base color
 * is light or dark, and thin gives the theme surface color preset opacities.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle as e
import dev.chrisbanes.haze.HazeTint as f

object HazeMaterials {
    /**
     * Creates a style tinted with [color], using [lightOpacity] for light colors and [darkOpacity] otherwise
     */
    fun createStyle(
        color: Color,
        lightOpacity: Float,
        darkOpacity: Float
    ): e {
        val blurRadius = 24.dp
        // A luminance of 0.5 is the split. For example, white (1.0) takes lightOpacity and black
        // (0.0) takes darkOpacity.
        val isLightColor = color.luminance() >= 0.5f
        val opacity = if (isLightColor) lightOpacity else darkOpacity
        val colorWithOpacity = color.copy(alpha = opacity)
        val tint = f(colorWithOpacity)

        // The base color goes in unchanged, so only the tint carries the chosen opacity.
        return e(color, tint, blurRadius)
    }

    /**
     * Thin material
     */
    @Composable
    fun thin(color: Color = MaterialTheme.colorScheme.surface) = createStyle(
        color = color,
        lightOpacity = 0.6f,
        darkOpacity = 0.65f
    )
}
