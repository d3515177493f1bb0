package com.renvorix.compose.ui.show

import androidx.compose.ui.graphics.Color
import com.renvorix.compose.ui.AppColor

/** 标签的语义类型; [color] is its accent color. */
enum class TagType(private val accent: () -> Color) {
    Primary({ AppColor.Main.primary }),
    Success({ AppColor.Func.success }),
    Warning({ AppColor.Func.notice }),
    Danger({ AppColor.Func.error });

    val color: Color get() = accent()
}
