/*
 * Tap handler that ignores the offset and runs action only if enabled was true at construction.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.compose.ui.geometry.Offset

class TapCallback(
    private val enabled: Boolean,
    private val action: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (enabled) action()
    }
}
