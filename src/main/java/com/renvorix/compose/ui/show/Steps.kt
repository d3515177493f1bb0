/*
 * Draws a horizontal step indicator. Steps walks the label set and gives each index a mode
 * relative to activeIndex, plus first and last flags, then calls Step for it inside one row. Step
 * stacks a one-line label over a row made of a connector, a marker and another connector, and the
 * mode sets all of their colors. Equal weights keep the steps evenly wide and let the connectors
 * of neighbouring steps meet into one line.
 */
package com.renvorix.compose.ui.show

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renvorix.compose.resources.Res
import com.renvorix.compose.resources.ic_round_steps_active_20
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import org.jetbrains.compose.resources.painterResource

@Composable
private fun RowScope.Line(color: Color) {
  // The 1f weight makes the two connectors share whatever width the padded 20dp marker leaves,
  // which keeps the marker centered in its step.
  Box(
    modifier = Modifier
      .weight(1f)
      .height(0.5.dp)
      .background(color = color)
  )
}


/**
 * 步骤条
 * 单步骤
 * @param label 标签
 * @param mode 模式
 * @param isFirst 是否是第一个步骤
 * @param isLast 是否是最后一个步骤
 * @param primaryColor 主色
 * @param bodyColor 文字颜色
 * @param hintColor 文字颜色（灰色）
 */
@Composable
fun RowScope.Step(
  label: String,
  mode: StepMode,
  isFirst: Boolean = false,
  isLast: Boolean = false,
  primaryColor: Color = AppColor.Main.primary,
  bodyColor: Color = AppColor.Neutral.body,
  hintColor: Color = AppColor.Neutral.hint
) {
  // Every step takes weight 1f in the parent row, so all steps get equal width whatever their
  // label length, and long labels are ellipsized to one line.
  Column(
    modifier = Modifier.weight(1f),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // 1. 步骤文字
    Text(
      text = label,
      color = when (mode) {
        StepMode.Active -> bodyColor
        StepMode.Inactive -> hintColor
        StepMode.Running -> primaryColor
      },
      style = AppText.normal.scrim.mini,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
    // 2. 步骤指示（分割线 + 图标 + 分割线）
    Row(
      modifier = Modifier
        .padding(top = 6.dp)
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The left half is hidden on the first step and gray when Inactive; the right half at 116 is
      // primary only when Active, so a segment between neighbours is fully primary only after a
      // completed step.
      Line(color = when {
        isFirst -> Color.Transparent
        mode == StepMode.Inactive -> hintColor
        else -> primaryColor
      })
      Box(
        modifier = Modifier
          .padding(horizontal = 12.dp)
          .size(20.dp),
        contentAlignment = Alignment.Center,
      ) {
        when (mode) {
          // Active and Inactive draw the same 10dp circle in different colors, while Running draws
          // the icon instead.
          StepMode.Active -> Box(
            modifier = Modifier
              .size(10.dp)
              .background(primaryColor, AppShape.RC.cycle)
          )

          StepMode.Inactive -> Box(
            modifier = Modifier
              .size(10.dp)
              .background(hintColor, AppShape.RC.cycle)
          )

          StepMode.Running -> Icon(
            painter = painterResource(Res.drawable.ic_round_steps_active_20),
            contentDescription = null,
            tint = primaryColor
          )
        }
      }
      Line(color = when {
        isLast -> Color.Transparent
        mode != StepMode.Active -> hintColor
        else -> primaryColor
      })
    }
  }
}

/**
 * 步骤条
 * @param items 步骤列表
 * @param activeIndex 当前活动的步骤索引
 * @param primaryColor 主色
 * @param bodyColor 文字颜色
 * @param hintColor 文字颜色（灰色）
 */
@Composable
fun Steps(
  items: Set<String>,
  activeIndex: Int = 0,
  primaryColor: Color = AppColor.Main.primary,
  bodyColor: Color = AppColor.Neutral.body,
  hintColor: Color = AppColor.Neutral.hint
) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // As items is a Set, duplicate labels give one step; a single item is both first and last, so
    // both connectors are transparent.
    items.forEachIndexed { i, item ->
      Step(
        label = item,
        mode = when {
          // With three items and activeIndex 1, the modes are Active, Running, Inactive; a
          // negative index makes every step Inactive, and one at or past the size leaves no
          // Running step.
          i < activeIndex -> StepMode.Active
          i == activeIndex -> StepMode.Running
          else -> StepMode.Inactive
        },
        isFirst = i == 0,
        isLast = i == items.size - 1,
        primaryColor = primaryColor,
        bodyColor = bodyColor,
        hintColor = hintColor,
      )
    }
  }
}
