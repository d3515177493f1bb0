/*
 * Stacks a 6dp gradient strip and the content Column in a Box, both aligned top-start. The strip
 * is offset up by its own height, so it draws just above the Box's top edge instead of over the
 * content. It fades from transparent at its top to the line color at 60% alpha where it meets the
 * Box.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor

/**
 * 顶部渐变阴影效果的 Column。
 *
 * 在 Column 的顶部显示一个从 Transparent 到 AppColor.Neutral.line（60% 不透明度）的渐变阴影效果。
 *
 * @param modifier Modifier
 * @param color 背景颜色
 * @param content Column 内容
 */
@Composable
fun TopShadowColumn(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The Box sizes to its largest child, so the strip adds no height unless the Column is under
    // 6dp tall. The strip is drawn outside the Box bounds because the Box does not clip. The
    // Column is placed later and repaints the same background, so it covers anything in the
    // strip's layout slot.
    Box(
        modifier = modifier.background(color),
        contentAlignment = Alignment.TopStart,
    ) {
        // 顶部阴影
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .offset(y = (-6).dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            AppColor.Neutral.line.copy(alpha = 0.6f),
                        ),
                    ),
                ),
        )
        // 主内容
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content,
        )
    }
}
