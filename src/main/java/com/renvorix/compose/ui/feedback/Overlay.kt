package com.renvorix.compose.ui.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

/**
 * 遮罩层: a full-screen scrim; a tap on the scrim calls [onDismiss]. Taps on the content are
 * swallowed by the content box, so they do not reach the scrim or anything beneath.
 */
@Composable
fun Overlay(
    onDismiss: () -> Unit,
    contentAlignment: Alignment = Alignment.Center,
    color: Color = Color.Black.copy(alpha = 0.7f),
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color)
            .pointerInput(onDismiss) { detectTapGestures(onTap = { onDismiss() }) },
        contentAlignment = contentAlignment
    ) {
        Box(modifier = Modifier.pointerInput(Unit) { detectTapGestures(onTap = { }) }) {
            content()
        }
    }
}
