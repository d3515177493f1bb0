/*
 * Runs the action on tap only if enabled; the offset is ignored.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.ui.geometry.Offset

class TapCallback(
    private val enabled: Boolean,
    private val action: () -> Unit,
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        if (enabled) action()
    }
}
