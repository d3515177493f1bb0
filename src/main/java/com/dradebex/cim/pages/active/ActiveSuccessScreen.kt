/*
 * Shows the success screen after an activation: a full-screen background image, a looping Lottie
 * animation, a title, a caller-supplied message and a bottom action button.
 * ActiveSuccessScreenContent builds the dismiss callback, which navigates to Routes.Home and
 * clears the back stack, then hands it and the message text to the private view. The view loads
 * the animation JSON from bundled resources. It places the animation, title and message with a
 * ConstraintLayout hung from a guideline. The button sits outside that layout, aligned to the
 * bottom of the enclosing Box.
 */
package com.dradebex.cim.pages.active

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.renvorix.compose.ui.AppText

import io.github.alexzhirkevich.compottie.Compottie
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberResourcesAssetsManager
import com.dradebex.cim.utils.Routes
import io.github.alexzhirkevich.compottie.rememberLottiePainter

import org.jetbrains.compose.resources.painterResource

import unnamed.AppResources
import unnamed.ActionButton
import unnamed.DrawableResources
import unnamed.navigateClearingBackStack
import unnamed.StringResources
import unnamed.TextResources

/**
 * Wrapping the lambda in remember keeps the same callback instance across recompositions, so the
 * view always receives the same onDismiss.
 */
@Composable
internal fun ActiveSuccessScreenContent(exitString: String) {
    // Done: the activation leads on to the chat list, as ActiveFinish does.
    val onDismiss: () -> Unit = remember { { Routes.Home.navigateClearingBackStack() } }
    ActiveSuccessScreenView(
        exitString = exitString,
        onDismiss = onDismiss,
    )
}

/**
 * onDismiss defaults to a no-op, so a caller that omits it gets a button that does nothing.
 */
@Composable
private fun ActiveSuccessScreenView(
    exitString: String,
    onDismiss: () -> Unit = {}
) {
    // The spec lambda reads active_device.json and decodes its bytes as UTF-8 text. Delegating
    // with by unwraps the returned state, so the screen recomposes once loading finishes.
    val composition by rememberLottieComposition {
        LottieCompositionSpec.JsonString(AppResources.readBytes("files/active_device.json").decodeToString())
    }

    // Box draws its children in order: the background first, then the ConstraintLayout, then the
    // ActionButton on top of both.
    Box(
        modifier = Modifier.fillMaxSize().background(color = Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        // 背景
        Image(
            painter = painterResource(DrawableResources.activeBackground(AppResources.drawable)),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The guideline sits at 32% of the layout height, so on an 800 dp tall screen the
            // animation's top edge lands at 256 dp.
            val cGuideline = createGuidelineFromTop(0.32f)

            // The animation painter loads any images the JSON references from the same files
            // folder through AppResources::readBytes, and loops forever.
            val (cImageRef, cTitleRef, cContentRef) = createRefs()
            // 顶部 lottie 动画
            Image(
                painter = rememberLottiePainter(
                    composition,
                    assetsManager = rememberResourcesAssetsManager("files", AppResources::readBytes),
                    iterations = Compottie.IterateForever
                ),
                contentDescription = null,
                modifier = Modifier.size(160.dp).constrainAs(cImageRef) {
                    // With both start and end linked to the parent, the fixed 160 dp box is
                    // centred horizontally.
                    top.linkTo(cGuideline)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
            //标题
            Text(
                text = TextResources.stringOf(StringResources.activeSuccessTitle(AppResources.string)),
                fontSize = 28.sp,
                style = AppText.bold.title.v24,
                modifier = Modifier.constrainAs(cTitleRef) {
                    // The title hangs 40 dp below the animation. On the 800 dp example its top is
                    // at 256 + 160 + 40 = 456 dp.
                    top.linkTo(cImageRef.bottom, margin = 40.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            )
            //内容
            Text(
                text = exitString,
                fontSize = 22.sp,
                style = AppText.medium.title.v14,
                textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(cContentRef) {
                    top.linkTo(cTitleRef.bottom, margin = 24.dp)
                    start.linkTo(parent.start, margin = 44.dp)
                    end.linkTo(parent.end, margin = 44.dp)
                    // fillToConstraints makes the message exactly as wide as the space between the
                    // 44 dp margins, so centred text wraps inside it. A 360 dp wide screen gives
                    // 272 dp.
                    width = Dimension.fillToConstraints
                },
            )
        }

        // The outer 16 dp padding is applied before fillMaxWidth, and the navigation-bar inset is
        // added inside it, which keeps the button above the system bar. Because the button is
        // drawn last, a long message can run underneath it.
        ActionButton(
            modifier = Modifier.align(alignment = Alignment.BottomCenter).padding(16.dp)
                .fillMaxWidth().navigationBarsPadding(),
            text = TextResources.stringOf(StringResources.activeSuccessAction(AppResources.string)),
            onClick = onDismiss
        )
    }
}
