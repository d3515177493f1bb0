package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * 防抖点击: a click is passed on only when [interval] ms have passed since the last one passed on,
 * so a double tap opens a page or sends a command once.
 */
fun Modifier.throttleClick(
    enabled: Boolean = true,
    interval: Long = 500L,
    onClick: () -> Unit,
): Modifier = composed {
    var last by remember { mutableLongStateOf(0L) }
    clickable(enabled = enabled) {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            onClick()
        }
    }
}

/** Same as [throttleClick]. */
fun Modifier.throttledClickable(
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = throttleClick(enabled = enabled, onClick = onClick)
