/*
 * Renders an integer stepper: a number field with a decrease button on its left and an increase
 * button on its right, in one of two looks chosen by StepperStyle. The entry composable only
 * dispatches to a variant and passes every argument through unchanged. Neither variant stores the
 * value itself. It shows the value it is given and reports proposed new values through
 * onValueChange, so the caller must store the result and recompose for the display to change.
 * Buttons move the value by step, clamped to min..max, and typed text is accepted only when it
 * parses to an Int inside that range.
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renvorix.compose.resources.Res
import com.renvorix.compose.resources.ic_round_add_24
import com.renvorix.compose.resources.ic_round_add_circle_24
import com.renvorix.compose.resources.ic_round_remove_24
import com.renvorix.compose.resources.ic_round_remove_circle_24
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.utils.next
import com.renvorix.compose.view.Input

import org.jetbrains.compose.resources.painterResource

/**
 * 步进器
 *
 * 输入框左右各一个按钮, 点击可以增加或减少数值
 *
 * @param value 当前值
 * @param onValueChange 值变化回调
 * @param min 最小值
 * @param max 最大值
 * @param step 步长
 * @param disabled 禁止点击
 * @param enabled 可输入
 * @param width 宽度
 * @param height 高度
 * @param style 样式
 */
@Composable
fun Stepper(
    value: Int,
    onValueChange: (Int) -> Unit,
    min: Int = 0,
    max: Int = Int.MAX_VALUE,
    step: Int = 1,
    disabled: Boolean = false,
    enabled: Boolean = true,
    width: Dp = 45.dp,
    height: Dp = 32.dp,
    style: StepperStyle = StepperStyle.Default,
) {
    // Both branches pass the same arguments, so changing style changes only appearance, never the
    // value rules.
    when (style) {
        StepperStyle.Default -> {
            StepperDefault(
                value = value,
                min = min,
                max = max,
                step = step,
                disabled = disabled,
                width = width,
                height = height,
                onValueChange = onValueChange,
                enabled = enabled,
            )
        }

        StepperStyle.Round -> {
            StepperRound(
                value = value,
                min = min,
                max = max,
                step = step,
                disabled = disabled,
                width = width,
                height = height,
                onValueChange = onValueChange,
                enabled = enabled,
            )
        }
    }
}

/**
 * 步进器, 默认样式
 */
@Composable
fun StepperDefault(
    value: Int,
    onValueChange: (Int) -> Unit,
    min: Int = 0,
    max: Int = Int.MAX_VALUE,
    step: Int = 1,
    disabled: Boolean = false,
    enabled: Boolean = true,
    width: Dp = 45.dp,
    height: Dp = 32.dp,
) {
    // Three children sit side by side: a decrease button, the input box of the given width, and an
    // increase button; each button is a square whose side equals height.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Corners are ordered topStart, topEnd, bottomEnd, bottomStart, so only the outer left
        // corners are rounded; with the mirrored shape on the right, the row reads as one bar, and
        // the 1dp padding leaves gaps between segments.
        val left = remember { RoundedCornerShape(4.dp, 0.dp, 0.dp, 4.dp) }
        // Recomputed only when value, min or disabled changes; it drives clickability and chooses
        // the colour argument for the background and the icon tint (0.0 when usable, 0.5
        // otherwise).
        val canDecrement = remember(value, min, disabled) { !disabled && value > min }
        // 减
        Box(
            modifier = Modifier
                .padding(end = 1.dp)
                .size(height)
                .background(
                    AppColor.Neutral.line.next(if (canDecrement) 0.0 else 0.5), left
                )
                .clip(left)
                .clickable(enabled = canDecrement) {
                    // The click repeats the bound check against the value captured at this
                    // composition, so a stale click at the minimum emits nothing.
                    if (value > min) {
                        // The subtraction is done in Long so value minus step cannot wrap around
                        // Int; e.g. value 3, step 5, min 0 gives max(-2, 0) = 0, and value
                        // Int.MIN_VALUE+1 with step 5 and min Int.MIN_VALUE clamps to
                        // Int.MIN_VALUE.
                        onValueChange(maxOf(value.toLong() - step, min.toLong()).toInt())
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(Res.drawable.ic_round_remove_24),
                modifier = Modifier.size(16.dp),
                contentDescription = "减少",
                tint = AppColor.Neutral.title.next(if (canDecrement) 0.0 else 0.5),
            )
        }
        // The field's background and text colour depend only on disabled; enabled separately
        // decides, through readOnly, whether the text can be edited.
        Box(
            modifier = Modifier
                .width(width)
                .height(height)
                .background(
                    AppColor.Neutral.line.next(
                        if (disabled) 0.5
                        else 0.0
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // Text that fails toIntOrNull (empty, a lone minus sign, a decimal point, or a number
            // beyond Int range) falls back to the current value, which is re-emitted when it lies
            // in min..max; a parsed number outside the range, such as 12 with max 10, is dropped
            // and the callback is not invoked.
            Input(
                value = value.toString(),
                readOnly = !enabled,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = {
                    val v = it.toIntOrNull() ?: value
                    if (v in min..max) {
                        onValueChange(v)
                    }
                },
                textStyle = AppText.normal.title.default.copy(
                    color = AppColor.Neutral.title.next(
                        if (disabled) 0.5
                        else 0.0
                    )
                ),
                textAlign = TextAlign.Center,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
        }
        // Mirror of the left shape, rounding only the top-end and bottom-end corners.
        val right = remember { RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp) }
        // Same rule as canDecrement but keyed on max, so the increase side greys out and stops
        // responding once value reaches max.
        val canIncrement = remember(value, max, disabled) { !disabled && value < max }
        // 加
        Box(
            modifier = Modifier
                .padding(start = 1.dp)
                .size(height)
                .background(
                    AppColor.Neutral.line.next(if (canIncrement) 0.0 else 0.5), right
                )
                .clip(right)
                .clickable(enabled = canIncrement) {
                    if (value < max) {
                        // The addition is done in Long so the default max of Int.MAX_VALUE stays
                        // reachable: value 2147483645 with step 5 gives 2147483650, which is
                        // clamped to 2147483647 before toInt.
                        onValueChange(minOf(value.toLong() + step, max.toLong()).toInt())
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(Res.drawable.ic_round_add_24),
                modifier = Modifier.size(16.dp),
                contentDescription = "增加",
                tint = AppColor.Neutral.title.next(if (canIncrement) 0.0 else 0.5),
            )
        }
    }
}

/**
 * 步进器, 圆形样式
 */
@Composable
fun StepperRound(
    value: Int,
    onValueChange: (Int) -> Unit,
    min: Int = 0,
    max: Int = Int.MAX_VALUE,
    step: Int = 1,
    disabled: Boolean = false,
    enabled: Boolean = true,
    width: Dp = 45.dp,
    height: Dp = 32.dp,
) {
    // Same three-part layout as the default style, but no segment paints a background; each button
    // is clipped to AppShape.RC.cycle before clickable, so its click indication stays inside that
    // shape.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Here the flag affects only clickability and the icon tint, which uses the hint colour
        // instead of the default style's title colour.
        val canDecrement = remember(value, min, disabled) { !disabled && value > min }
        // 减
        Box(
            modifier = Modifier
                .padding(end = 1.dp)
                .size(height)
                .clip(AppShape.RC.cycle)
                .clickable(enabled = canDecrement) {
                    if (value > min) {
                        // Same Long-based clamp as the default style's decrement, so the result
                        // stays at or above min even when value minus step would underflow Int.
                        onValueChange(maxOf(value.toLong() - step, min.toLong()).toInt())
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(Res.drawable.ic_round_remove_circle_24),
                modifier = Modifier.size(22.dp),
                contentDescription = "减少",
                tint = AppColor.Neutral.hint.next(if (canDecrement) 0.0 else 0.5),
            )
        }
        // With no background, disabled changes only the text colour of the field below.
        Box(
            modifier = Modifier
                .width(width)
                .height(height),
            contentAlignment = Alignment.Center
        ) {
            // Input handling matches the default style: unparsable text re-emits the current
            // value, and parsed values outside min..max are ignored.
            Input(
                value = value.toString(),
                readOnly = !enabled,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = {
                    val v = it.toIntOrNull() ?: value
                    if (v in min..max) {
                        onValueChange(v)
                    }
                },
                textStyle = AppText.normal.title.default.copy(
                    color = AppColor.Neutral.title.next(
                        if (disabled) 0.5
                        else 0.0
                    )
                ),
                textAlign = TextAlign.Center,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
        }
        val canIncrement = remember(value, max, disabled) { !disabled && value < max }
        // 加
        Box(
            modifier = Modifier
                .padding(start = 1.dp)
                .size(height)
                .clip(AppShape.RC.cycle)
                .clickable(enabled = canIncrement) {
                    if (value < max) {
                        // Long addition clamped to max, identical to the default style's
                        // increment.
                        onValueChange(minOf(value.toLong() + step, max.toLong()).toInt())
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            // Uses 22dp circle icons instead of the default style's 16dp glyphs, tinted with the
            // 0.5 argument once value reaches max or disabled is set.
            Icon(
                painter = painterResource(Res.drawable.ic_round_add_circle_24),
                modifier = Modifier.size(22.dp),
                contentDescription = "增加",
                tint = AppColor.Neutral.hint.next(if (canIncrement) 0.0 else 0.5),
            )
        }
    }
}
