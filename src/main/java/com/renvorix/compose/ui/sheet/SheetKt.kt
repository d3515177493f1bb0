/*
 * Draws a bottom sheet over the full screen from a SheetBuilder. The builder's visibleFlow drives
 * both a fading mask layer and a panel that slides up from below. The panel is a full-screen
 * column of a tappable top strip, a tappable filler and the builder's content, so the content sits
 * at the bottom and taps above it go to the dismiss handlers. SheetBox and SheetColumn give
 * content a colored surface with rounded top corners.
 */
@file:JvmName("SheetKt")

package com.renvorix.compose.ui.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import com.renvorix.compose.ui.sheet.builder.SheetBuilder

@Suppress("FunctionName")
@Composable
fun Sheet(builder: SheetBuilder) {
    // Both AnimatedVisibility blocks read this one state, so the mask and the panel enter and
    // leave together.
    val visibleState = builder.visibleFlow.collectAsState()
    // Keyed on Unit, this runs once when Sheet enters composition; setting true after the first
    // frame, not before, lets a false start value animate in.
    LaunchedEffect(Unit) {
        builder.visibleFlow.value = true
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 遮罩背景，独立动画
        AnimatedVisibility(
            visible = visibleState.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) { null }

        // The offset lambda returns the full height, so a 600 px panel starts at y = 600 and
        // slides to 0 over 300 ms; exit runs the same path in reverse.
        AnimatedVisibility(
            visible = visibleState.value,
            enter = slideInVertically(animationSpec = tween(300)) { it },
            exit = slideOutVertically(animationSpec = tween(300)) { it },
        ) {
            Column(
                modifier = Modifier.fillMaxSize().pointerInput(Unit, EmptyTapHandler),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // remember keeps one handler instance per builder across recompositions; the
                // strip's height comes from builder.topMargin().
                Box(
                    modifier = Modifier.fillMaxWidth().height(builder.topMargin())
                        .pointerInput(Unit, remember(builder) { SheetTopDismissHandler(builder) })
                )
                // weight(1f) takes whatever height the strip and the content leave. For example,
                // an 800 dp screen with a 100 dp strip and 300 dp of content gives 400 dp, which
                // pins the content to the bottom.
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f)
                        .pointerInput(Unit, remember(builder) { SheetBodyDismissHandler(builder) })
                )
                Box {
                    builder.Build()
                }
            }
        }
    }
}

@Composable
fun SheetBox(
    color: Color = Color.White,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp),
    content: @Composable (BoxScope.() -> Unit),
) {
    // The background is painted with the shape and the content is clipped to it, so children
    // cannot draw past the rounded top corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color, shape)
            .clip(shape),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
fun SheetColumn(
    color: Color = Color.White,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp),
    content: @Composable (ColumnScope.() -> Unit),
) {
    SheetBox(color, shape) {
        // navigationBarsPadding sits inside the colored SheetBox, so the surface reaches behind
        // the navigation bar while the items stay above it.
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}
