/*
 * Builds a top bar as a full-width column painted with the background color. It stacks a box sized
 * to the system-bar top inset, then a 44 dp row that centers the title and optional subtitle and
 * hosts caller content, then an optional divider. The content lambda runs with that 44 dp box as
 * its BoxScope receiver. So the BoxScope extensions below are meant to be called there, each
 * placing itself with align inside the row. NavigationBarBack and NavigationBarButton are
 * ready-made items, and the back button draws through NavigationBarIcon.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.show.HorizontalDivider

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * 导航栏
 * @param title 标题
 * @param subtitle 副标题
 * @param backgroundColor 背景色
 * @param whiteTitle 白色标题
 * @param showDivider 显示分割线
 * @param content 内容
 */
@Composable
fun NavigationBar(
    title: String,
    subtitle: String? = null,
    backgroundColor: Color = Color.White,
    whiteTitle: Boolean = false,
    showDivider: Boolean = true,
    content: (@Composable BoxScope.() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reserves exactly the system-bar top inset height, so the 44 dp row starts below the
        // status area while the background color still fills behind it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsTopHeight(WindowInsets.systemBars)
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The explicit fontSize takes precedence over the size in the given style: 18 sp
                // when the title is alone, 16 sp when a subtitle sits under it.
                Text(
                    text = title,
                    color = if (whiteTitle) Color.White else AppColor.Neutral.title,
                    fontSize = if (subtitle == null) 18.sp else 16.sp,
                    style = AppText.bold.title.v18
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = AppText.medium.body.v12
                    )
                }
            }
            // Runs after the title column inside the same box, so caller content is drawn above
            // the title where they overlap.
            content?.invoke(this)
        }

        // The divider is placed after the 44 dp row, so it marks the bar's bottom edge.
        if (showDivider) {
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = AppColor.Neutral.border)
        }
    }
}

/**
 * 返回按钮
 */
@Composable
fun BoxScope.NavigationBarBack(
    modifier: Modifier = Modifier,
    color: Color = AppColor.Neutral.title,
    onClick: () -> Unit = {
        navigateUp()
    },
) {
    // Without a caller handler, the default onClick calls navigateUp().
    NavigationBarIcon(modifier, Res.drawable.nav_back, color, onClick = { onClick() })
}

/**
 * 右侧按钮
 */
@Composable
fun BoxScope.NavigationBarButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The button is aligned to the row's end and given a height of 32 dp. With zero content
    // padding, the label's own size sets the button's inner width.
    DebounceButton(
        onClick = { onClick() },
        modifier = modifier.align(Alignment.CenterEnd).height(32.dp).padding(end = 16.dp),
        shape = AppShape.RC.cycle,
        colors = actionButtonColors(),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(text = text, style = AppText.medium.surface.v14)
    }
}

/**
 * 左侧右侧按钮
 * @param align 对齐方式
 */
@Composable
fun BoxScope.NavigationBarIcon(
    modifier: Modifier = Modifier,
    resource: DrawableResource,
    color: Color = AppColor.Neutral.title,
    align: Alignment = Alignment.CenterStart,
    onClick: () -> Unit,
) {
    // Modifier order sets the geometry: 10 dp outer padding on each side, then a 36 dp circular
    // clipped tap area, then 6 dp inner padding. That leaves 36 − 2×6 = 24 dp for the icon, and a
    // horizontal footprint of 36 + 20 = 56 dp.
    Icon(
        painter = painterResource(resource),
        contentDescription = null,
        modifier = modifier
            .align(align)
            .padding(horizontal = 10.dp)
            .size(36.dp)
            .clip(AppShape.RC.cycle)
            .throttleClick(onClick = { onClick() })
            .padding(6.dp),
        tint = color
    )
}
