/*
 * Draws a single-line search bar: a rounded, tinted field holding either a label or a search icon,
 * the text input, and a trailing clear icon or loading spinner, followed by an optional action
 * button. The field keeps no text of its own; value comes from the caller and every edit,
 * including clearing, goes out through onValueChange, so the caller must pass the new value back
 * in. Focus is tracked locally and combined with value to decide whether clearing is offered.
 */
package com.renvorix.compose.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.renvorix.compose.resources.Res
import com.renvorix.compose.resources.ic_round_cancel_24
import com.renvorix.compose.resources.ic_round_search_22
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.defaultPaddingSize
import com.renvorix.compose.view.Input

import org.jetbrains.compose.resources.painterResource

/**
 * 搜索框
 * @param value 输入框的值
 * @param onValueChange 输入框值变化回调
 * @param text 提示文字
 * @param hint 提示文字
 * @param textAlign 文字对齐方式
 * @param readOnly 是否只读
 * @param loading 是否显示加载动画
 * @param shape 圆角形状
 * @param backgroundColor 背景颜色
 * @param actionText 操作文字
 * @param textStyle 文字样式
 * @param onAction 操作回调
 */
@Composable
fun Search(
    value: String,
    onValueChange: (String) -> Unit = {},
    text: String = "",
    hint: String = "请输入搜索关键词",
    textAlign: TextAlign = TextAlign.Start,
    readOnly: Boolean = false,
    loading: Boolean = false,
    shape: RoundedCornerShape = AppShape.RC.v6,
    backgroundColor: Color = AppColor.Neutral.card,
    actionText: String = "取消",
    textStyle: TextStyle = AppText.normal.title.default,
    onAction: (() -> Unit)? = null,
) {
    // The outer row pads only its start edge, so the trailing button or spacer supplies the
    // right-hand gap.
    Row(
        Modifier.height(65.dp).padding(start = defaultPaddingSize).fillMaxWidth(),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // 搜索框
        Row(
            Modifier.weight(1f).height(38.dp).background(backgroundColor, shape).padding(horizontal = 8.dp, vertical = 0.dp),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            // A non-empty text shows a fixed-style label in place of the search icon, never both.
            if (text.isNotEmpty()) {
                // 提示文字
                Text(
                    text,
                    Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                    style = AppText.normal.title.default
                )
            } else {
                Icon(
                    painterResource(Res.drawable.ic_round_search_22),
                    "search",
                    Modifier.padding(horizontal = 8.dp, vertical = 0.dp).size(16.dp),
                    AppColor.Neutral.body
                )
            }
            // Remembered per composition and updated only by the input's focus callback below.
            var focused by remember { mutableStateOf(false) }
            // 输入框
            val showClear = remember(focused, value) { focused && value.isNotEmpty() }
            // Setting enabled to false when readOnly is set blocks editing as well as the clear
            // icon.
            Input(
                value,
                onValueChange,
                Modifier.weight(1f).onFocusChanged { focused = it.isFocused },
                enabled = !readOnly,
                placeholder = hint,
                textAlign = textAlign,
                singleLine = true
            )
            // For example, focused with value "abc" and not loading shows the icon; tapping it
            // sends "" and the icon stays until the caller passes an empty value back.
            if (showClear && !readOnly && !loading) {
                Icon(
                    painterResource(Res.drawable.ic_round_cancel_24),
                    "清除",
                    Modifier
                        .size(20.dp)
                        .clip(AppShape.RC.cycle)
                        .clickable { onValueChange("") },
                    tint = AppColor.Neutral.hint
                )
            }
            // The spinner takes the clear icon's place at the same 20dp, since loading hides
            // clearing.
            if (loading) {
                CircularProgressIndicator(
                    Modifier.size(20.dp).padding(2.dp),
                    AppColor.Main.primary,
                    1.dp,
                    strokeCap = StrokeCap.Round
                )
            }
        }
        // Without an action, a 16dp box stands in so the field still ends short of the screen
        // edge.
        if (onAction != null) {
            // 操作按钮
            TextButton(
                onAction,
                Modifier.padding(horizontal = 8.dp)
            ) {
                // textStyle styles only this action label; the leading label above ignores it.
                Text(
                    actionText,
                    style = textStyle
                )
            }
        } else {
            // 占位
            Box(Modifier.width(16.dp))
        }
    }
}
