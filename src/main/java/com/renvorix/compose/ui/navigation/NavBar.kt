/*
 * Draws a top bar as a vertical stack: an optional spacer the height of the system bars' top
 * inset, a fixed 60dp bar, and an optional bottom divider, all on one background color. Inside the
 * bar, a full-size row puts an optional clickable back icon at the start and optional trailing
 * content at the end. A separate box draws the single-line title over that row across the full
 * width. When the back icon is present, the title's side padding grows so the text stays clear of
 * it.
 */
package com.renvorix.compose.ui.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renvorix.compose.resources.Res
import com.renvorix.compose.resources.ic_round_back_22
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.defaultPaddingSize
import com.renvorix.compose.ui.show.HorizontalDivider
import org.jetbrains.compose.resources.painterResource

/**
 * 顶部的导航栏, 如果设置了返回函数则会有一个显示返回箭头的 "圆角" 按钮
 * @param title 标题
 * @param alignment 标题对齐方式, 为了避免因为图标占位导致的标题未居中显示的问题, 可以使用
 * Alignment.CenterStart 等
 * @param containerColor 容器背景色, 一般可以是透明的, 也可以根据页面背景设置不同色彩
 * @param showStatusBar 是否显示状态栏, 全面屏下使用需要设置为 true, 不想要覆盖在状态栏上则设置为 false
 * @param showDivider 是否显示底部分割线
 * @param onBack 返回函数, 为空的话则不显示返回箭头
 * @param trailing 右侧的额外内容, 可选
 */
@Composable
fun NavBar(
    title: String,
    alignment: Alignment = Alignment.Center,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainerLowest,
    showStatusBar: Boolean = true,
    showDivider: Boolean = false,
    onBack: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null
) {
    // The background sits on the whole column, so the status-bar spacer and the divider area take
    // containerColor too.
    Column(
        modifier = Modifier.fillMaxWidth().background(containerColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer's height comes from the top of WindowInsets.systemBars, so it matches the
        // status bar in edge-to-edge layouts and is zero where there is no top inset.
        if (showStatusBar) {
            Box(
                modifier =
                    Modifier.fillMaxWidth()
                        .windowInsetsTopHeight(WindowInsets.systemBars)
            )
        }

        // The row and the title box are siblings here, so the title is drawn over the row instead
        // of sharing its width.
        Box(
            modifier = Modifier.fillMaxWidth().height(60.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When onBack is null, no icon and no click target are added.
                if (onBack != null) {
                    Image(
                        painter = painterResource(Res.drawable.ic_round_back_22),
                        contentDescription = "back",
                        modifier = Modifier.padding(start = 6.dp).size(40.dp)
                            .clip(RoundedCornerShape(100))
                            .clickable(onClick = onBack),
                        contentScale = ContentScale.Inside
                    )
                }
                // The weighted spacer takes all leftover width, pushing trailing to the end edge
                // whether or not the back icon is shown.
                Box(modifier = Modifier.weight(1f))
                trailing?.invoke()
            }
            // The icon takes 6dp of padding plus 40dp of size, which is 46dp, so 59dp leaves a
            // 13dp gap. The padding is applied to both sides, so a centered title stays centered
            // in the whole bar.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        horizontal = if (onBack != null) 59.dp else defaultPaddingSize,
                        vertical = 0.dp
                    )
                    .align(Alignment.Center),
                contentAlignment = alignment
            ) {
                // With one line and ellipsis overflow, a long title is cut off within the padded
                // width.
                Text(
                    text = title,
                    style = AppText.bold.title.large,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // The divider sits below the fixed 60dp bar, so showing it adds to the total height.
        if (showDivider) {
            HorizontalDivider()
        }
    }
}
