package com.renvorix.compose.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape

/**
 * 复选框: filled with [color] and ticked when checked, an outline when not. A tap reports the
 * opposite of [checked] through [onCheckedChange]; the box shows whatever the caller keeps.
 */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
    type: CheckboxType = CheckboxType.SQUARE,
    color: Color = AppColor.Main.primary,
    enabled: Boolean = true,
) {
    val shape = if (type == CheckboxType.CIRCLE) AppShape.RC.Cycle else AppShape.RC.v4
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange)
            .then(
                if (checked) Modifier.background(color, shape)
                else Modifier.border(1.dp, AppColor.Neutral.hint, shape)
            ),
        contentAlignment = Alignment.Center
    ) {
        if (checked) {
            Text(
                "✓",
                style = TextStyle(color = Color.White, fontSize = (size.value * 0.7f).sp, fontWeight = FontWeight.Bold)
            )
        }
    }
}
