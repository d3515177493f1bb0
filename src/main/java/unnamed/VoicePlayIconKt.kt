/*
 * Draws an animated speaker icon that steps through three drawables every 300 ms while playing is
 * true and rests on the third frame otherwise. It is rotated by 0 or 180 degrees depending on
 * flipped.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource

/**
 * 播放声音时的动态图标
 * @param modifier Modifier 修饰符
 * @param playing Boolean 是否正在播放声音
 * @param tint Color 图标的颜色
 * @param flipped Boolean 为 false 时图标旋转 180 度显示
 * @param size Dp 图标大小
 */
@Composable
fun VoicePlayIcon(
    modifier: Modifier = Modifier,
    playing: Boolean,
    tint: Color = AppColor.Neutral.title,
    flipped: Boolean = true,
    size: Dp = 20.dp,
) {
    var index = remember { mutableIntStateOf(0) }
    val images = remember {
        listOf(
            AppResources.DrawableRes.voicePlay1,
            AppResources.DrawableRes.voicePlay2,
            AppResources.DrawableRes.voicePlay3,
        )
    }
    val interval = 300L

    // Keyed on playing, so each change cancels the running loop. The first delay keeps the current
    // frame on screen for one interval before advancing.
    LaunchedEffect(playing) {
        if (playing) {
            delay(interval)
            while (true) {
                // Cycles 0, 1, 2, 0 using the list size.
                index.intValue = (index.intValue + 1) % images.size
                delay(interval)
            }
        } else {
            // Stopping shows the last frame, so the next playback wraps from index 2 to 0 after
            // the first delay.
            index.intValue = 2
        }
    }

    // 根据 flipped 的值来确定旋转角度（0度或180度）
    val rotationDegrees = remember(flipped) {
        if (flipped) 0f else 180f
    }

    Icon(
        painter = painterResource(images[index.intValue]),
        contentDescription = null,
        modifier = modifier
            .size(size)
            .rotate(rotationDegrees), // 应用旋转
        tint = tint
    )
}
