/*
 * Renders a small text tag whose colors come from a semantic type, an optional color override and
 * a style variant. Three remembered values resolve the text, fill and border colors from those
 * inputs. The style's shape then feeds the background, the optional border, the clip and the click
 * handling in that order, and a centered bold mini Text sits inside.
 */
package com.renvorix.compose.ui.show

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.renvorix.compose.ui.AppText

/**
 * 标签组件
 *
 * 通用的小型文本标签，支持 [TagType] 语义色与 [TagStyle] 样式变体。
 *
 * 使用示例：
 * ```kotlin
 * Tag(text = "标签", type = TagType.Primary)
 * Tag(text = "标签", type = TagType.Primary, style = TagStyle.Outline)
 * ```
 *
 * @param text 文字
 * @param modifier 修饰符
 * @param type 语义类型（决定主色）
 * @param style 样式变体
 * @param color 覆盖主色（传 null 则使用 [type] 的颜色）
 * @param contentColor 覆盖文字颜色
 * @param onClick 点击回调
 */
@Composable
fun Tag(
    text: String,
    modifier: Modifier = Modifier,
    type: TagType = TagType.Primary,
    style: TagStyle = TagStyle.Fill,
    color: Color? = null,
    contentColor: Color? = null,
    onClick: (() -> Unit)? = null
) {
    // 构建颜色参数
    val resolvedContentColor = remember(type, style, color, contentColor) {
        // An explicit contentColor wins. Otherwise Outline text takes the accent (color, else
        // type.color) because its fill is transparent, and filled styles use white.
        contentColor ?: when (style) {
            TagStyle.Outline -> color ?: type.color
            else -> Color.White
        }
    }

    // Outline draws no fill, so only its border carries the accent. For example, Outline with a
    // null color gives Transparent here and type.color as the border.
    val containerColor = remember(type, style, color) {
        when (style) {
            TagStyle.Outline -> Color.Transparent
            else -> color ?: type.color
        }
    }

    val borderColor = remember(type, style, color) {
        when (style) {
            TagStyle.Outline -> color ?: type.color
            else -> Color.Transparent
        }
    }

    // One shape is shared by the background, border and clip so that the fill, stroke and click
    // ripple area line up.
    val shape = style.shape

    // 组合容器修饰符
    val containerModifier = modifier
        .background(containerColor, shape)
        .then(
            if (style == TagStyle.Outline) Modifier.border(1.dp, borderColor, shape)
            else Modifier
        )
        .clip(shape)
        .clickable(enabled = onClick != null) { onClick?.invoke() }

    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
            color = resolvedContentColor,
            style = AppText.bold.surface.mini
        )
    }
}
