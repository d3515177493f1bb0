/*
 * Registers key with SwipeBackManager while this composable stays in the composition, and removes
 * it when the composable leaves.
 */
package com.dradebex.cim.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.SwipeBackManager

val swipeBackEnabled = MutableStateFlow(false)

@Composable
fun SwipeBackHandler(key: String, enabled: Boolean = true) {
    // Keyed on enabled only, so changing enabled runs dispose, which disables key, before enable
    // runs again with the new value.
    DisposableEffect(enabled) {
        SwipeBackManager.instance.enable(key, enabled)
        object : DisposableEffectResult {
            override fun dispose() {
                SwipeBackManager.instance.disable(key)
            }
        }
    }
}
