/*
 * Composes the splash screen: a stretched full-size background with a centered 100 dp logo whose
 * alpha fades from 0 to 1. A one-time effect starts the startup flow alongside the fade, and the
 * flow navigates away once its parallel work finishes, so the screen itself holds no navigation
 * logic.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource

/**
 * 启动页面
 */
@Composable
fun SplashScreen() {
    // remember keeps the same Animatable across recompositions, so the fade is not restarted;
    // starting at 0f makes the logo invisible at first.
    val alpha = remember { Animatable(0f) }

    // The Unit key runs this effect once per entry into composition; both launches are children of
    // its scope, so leaving the screen cancels the flow and the fade.
    LaunchedEffect(Unit) {
        // 并行执行：动画 + 初始化 + 延迟
        launch(AppDispatchers.launchContext) { SplashFlowCoroutine() }
        launch(AppDispatchers.launchContext) { FadeInCoroutine(alpha) }
    }

    val r = AppResources
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景图
        Image(
            painter = painterResource(r.pageBg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Logo
        Image(
            painter = painterResource(r.logo),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.Center)
                .alpha(alpha.value),
            contentScale = ContentScale.FillBounds
        )
    }
}
