package com.renvorix.compose.ui.feedback

import androidx.compose.ui.graphics.Color
import com.renvorix.compose.ui.AppColor

/** 消息通知的类型, each with the background color of its bar. */
enum class NotifyType(val color: () -> Color) {
    Primary({ AppColor.Main.primary }),
    Success({ AppColor.Func.success }),
    Warning({ AppColor.Func.notice }),
    Danger({ AppColor.Func.error }),
}
