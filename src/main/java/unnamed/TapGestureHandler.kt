/*
 * Stateless pointer input handler: invoke runs Compose tap detection in the pointer scope and
 * routes each tap through onTap, which discards the offset.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Forwards every tap to DevModeTrigger.
object TapGestureHandler : PointerInputEventHandler {
    
    fun onTap(offset: Offset) {
        DevModeTrigger.onTap()
    }
    
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onTap(it) })
    }
}
