/*
 * Pointer input handler that listens for taps and runs action through TapCallback, so enabled is
 * fixed for each handler instance and taps do nothing when it is false.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
    private val enabled: Boolean,
    private val action: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = TapCallback(enabled, action))
    }
}
