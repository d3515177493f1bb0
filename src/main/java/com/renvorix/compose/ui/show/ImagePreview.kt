/*
 * Shows an image file full screen with pinch zoom and drag. Transform gestures on the image write
 * the remembered scale and offset, which a graphics layer then draws; a double tap on the surface
 * resets both, and a single tap calls onDismiss.
 */
package com.renvorix.compose.ui.show

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import java.io.File
import kotlin.math.max

/**
 * 图片预览组件 - 支持双指缩放、移动、双击重置缩放和单击关闭
 * @param path 图片文件路径
 * @param onDismiss 关闭回调
 */
@Composable
fun ImagePreview(path: String, onDismiss: () -> Unit) {
    // Zoom factor, kept at 1 or above by the transform callback; no upper limit is applied.
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // zoomChange multiplies the current scale, then max clamps it: at 1.5 a pinch of 0.5 gives
    // 0.75, which becomes 1. Rotation is ignored.
    val state = rememberTransformableState { zoomChange, panChange, _ ->
        scale.floatValue = max(scale.floatValue * zoomChange, 1f)
        // Pan adds up with no bounds, so the image can be dragged away even at scale 1.
        offset.value += panChange
    }

    // Keyed on path, so the file is decoded once per path rather than on every recomposition.
    val bitmap = remember(path) {
        val file = File(path)
        if (file.exists()) {
            // A decode failure, whether thrown or returned as null, leaves bitmap null.
            runCatching { BitmapFactory.decodeFile(file.absolutePath) }.getOrNull()?.asImageBitmap()
        } else null
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // With onDoubleTap set, onTap fires only once the double-tap window has passed
                // without a second tap.
                detectTapGestures(
                    onDoubleTap = {
                        // 双击重置缩放和偏移
                        scale.floatValue = 1f
                        offset.value = Offset.Zero
                    },
                    onTap = {
                        onDismiss()
                    }
                )
            },
        color = Color.DarkGray
    ) {
        // With no bitmap only the grey surface shows, and a tap still dismisses it.
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .transformable(state)
                    .graphicsLayer(
                        scaleX = scale.floatValue,
                        scaleY = scale.floatValue,
                        translationX = offset.value.x,
                        translationY = offset.value.y
                    ),
            )
        }
    }
}
