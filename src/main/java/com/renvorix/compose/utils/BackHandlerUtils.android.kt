/*
 * Forwards to the AndroidX activity BackHandler, which runs onBack on a system back press while
 * enabled is true.
 */
package com.renvorix.compose.utils

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * 返回拦截
 */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    BackHandler(enabled, onBack)
}
