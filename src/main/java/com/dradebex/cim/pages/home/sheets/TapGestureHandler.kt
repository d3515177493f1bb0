/*
 * Pointer input handler that detects taps and forwards each one to a TapCallback, which checks the
 * enabled flag captured at creation.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
    private val enabled: Boolean,
    private val action: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = TapCallback(enabled, action))
    }
}
