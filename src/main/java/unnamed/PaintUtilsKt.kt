/*
 * Resets a Compose Paint by resetting its underlying Android framework paint.
 */
package unnamed

import androidx.compose.ui.graphics.Paint

internal fun Paint.reset() {
    asFrameworkPaint().reset()
}
