/*
 * Tap handler for the stretchable area between the top strip and the sheet content: a completed
 * tap dismisses the sheet through the builder when outside-tap dismissal is allowed.
 */
package com.renvorix.compose.ui.sheet

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.renvorix.compose.ui.sheet.builder.SheetBuilder

internal class SheetBodyDismissHandler(private val builder: SheetBuilder) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                if (builder.clickOutsideDismiss) {
                    // clickOutsideDismiss is read on every tap rather than once, so its value at
                    // tap time decides.
                    builder.dismiss()
                }
            }
        )
    }
}
