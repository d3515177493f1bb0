package com.renvorix.compose.ui.show

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor

/** 水平分割线 */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = AppColor.Neutral.line,
    thickness: Dp = 0.5.dp,
) {
    Box(modifier = modifier.fillMaxWidth().height(thickness).background(color))
}
