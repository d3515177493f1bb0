/*
 * A tap detector whose tap callback does nothing; Sheet installs it on its full-screen column, so
 * taps that reach the column are detected and produce no action.
 */
package com.renvorix.compose.ui.sheet

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal val EmptyTapHandler = object : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                // 不做任何事
            }
        )
    }
}
