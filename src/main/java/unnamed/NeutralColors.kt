package unnamed

import com.renvorix.compose.ui.AppColor

/** The neutral page background at 0.7 opacity ("0d7" = 0.7), as the activation-finished page is drawn. */
val AppColor.Neutral.bg_0d7
    get() = bg.copy(alpha = 0.7f)
