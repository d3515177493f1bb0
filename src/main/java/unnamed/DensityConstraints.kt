/*
 * Lets a ConstraintLayout State size things in Compose units, turning Dp values into pixels
 * through the held Density.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.core.state.State

class DensityConstraints(
    val density: Density
) : State() {
    // 存储传入的约束信息
    var constraints: Constraints = Constraints()
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    override fun convertDimension(value: Any?): Int {
        return when (value) {
            is Dp -> with(density) {
                // roundToPx rounds the scaled value, so 1.5.dp at density 2 gives 3 px.
                value.roundToPx()
            }

            else -> super.convertDimension(value)
        }
    }

    //相对尺寸计算会依赖屏幕密度
    init {
        // Scales raw dp floats by the density factor without rounding, e.g. 10 at density 2.5
        // gives 25 px.
        setDpToPixel { f ->
            density.density * f
        }
    }
}
