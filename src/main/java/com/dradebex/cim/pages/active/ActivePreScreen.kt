/*
 * Shows a full-screen page with a cropped background image, a looping animation, a title, a
 * subtitle and a bottom button, and sends that button to the lock-PIN route.
 * ActivePreScreenContent wraps the stateless ActivePreScreenView, supplies its click action and
 * turns off back and swipe-back handling, so the button is the way forward offered here. The view
 * reads its animation JSON and the animation's assets through Res.readBytes under the files
 * folder.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.utils.BackHandler
import com.dradebex.cim.utils.Routes
import com.dradebex.cim.views.SwipeBackHandler
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import io.github.alexzhirkevich.compottie.rememberResourcesAssetsManager
import kotlin.text.decodeToString
import org.jetbrains.compose.resources.painterResource
import unnamed.ActionButton
import unnamed.Res
import unnamed.activePreBackground
import unnamed.activePreButton
import unnamed.activePreSubtitle
import unnamed.activePreTitle
import unnamed.navigateTo
import unnamed.resourceString

@Composable
fun ActivePreScreenContent(nextPage: String) {
    // The trailing lambda becomes onGoBack, so a button click navigates forward to
    // DeviceModifyLockPin with true rather than going back.
    ActivePreScreenView {
        navigateTo(Routes.DeviceModifyLockPin(true))
    }
    // Back presses do nothing on this screen.
    BackHandler(true) {}
    // nextPage is used only here, and the handler is created disabled.
    SwipeBackHandler(nextPage, enabled = false)
}

@Composable
fun ActivePreScreenView(
    onGoBack: () -> Unit = {}
) {
    // The spec reads files/active_device.json from resources and decodes the bytes to a string;
    // the delegate unwraps the remembered result so the painter below receives the composition.
    val animator by rememberLottieComposition {
        LottieCompositionSpec.JsonString(Res.readBytes("files/active_device.json").decodeToString())
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // Drawn first inside the Box, so it sits behind the layout and the button; Crop fills the
        // screen, keeps the aspect ratio and cuts off any overflow.
        Image(
            painter = painterResource(Res.drawable.activePreBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // The animation's top is pinned 32% down the layout, for example 256 dp on an 800 dp
            // tall screen, and the title and subtitle stack below it.
            val guide = createGuidelineFromTop(.32f)
            val (animRef, titleRef, subtitleRef) = createRefs()
            // The assets manager loads images the animation refers to from the same files folder,
            // and Int.MAX_VALUE iterations keep it repeating.
            Image(
                painter = rememberLottiePainter(
                    animator,
                    rememberResourcesAssetsManager("files", Res::readBytes),
                    iterations = Int.MAX_VALUE
                ),
                contentDescription = null,
                modifier = Modifier.size(160.dp).constrainAs(animRef) {
                    top.linkTo(guide)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
            // The explicit 28.sp overrides the font size taken from the style.
            Text(
                text = resourceString(Res.string.activePreTitle),
                style = AppText.bold.title.v24,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(animRef.bottom, margin = 40.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                fontSize = 28.sp
            )
            // As with the title, 22.sp replaces the style's font size.
            Text(
                text = resourceString(Res.string.activePreSubtitle),
                style = AppText.medium.title.v14,
                fontSize = 22.sp,
                modifier = Modifier.constrainAs(subtitleRef) {
                    top.linkTo(titleRef.bottom, margin = 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }
        // Placed last in the Box so it draws above the layout, and the navigation bar padding
        // keeps it clear of the system navigation bar.
        ActionButton(
            modifier = Modifier.align(Alignment.BottomCenter)
                .padding(16.dp)
                .fillMaxWidth()
                .navigationBarsPadding(),
            text = resourceString(Res.string.activePreButton),
            onClick = onGoBack
        )
    }
}
