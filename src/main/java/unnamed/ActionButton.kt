package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.utils.next

/** 主操作按钮: primary background, white text. Disabled it fades to half. */
@Composable
fun actionButtonColors(): ButtonColors = filledButtonColors(AppColor.Main.primary, Color.White)

/** 默认按钮: white background, title-colored text. */
@Composable
fun defaultButtonColors(): ButtonColors = filledButtonColors(Color.White, AppColor.Neutral.title)

@Composable
private fun filledButtonColors(container: Color, content: Color): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = container,
    contentColor = content,
    disabledContainerColor = container.next(0.5),
    disabledContentColor = content.next(0.5),
)

/** Colors of ActionButton by meaning. */
object ButtonColor {
    /** 危险操作: error-colored background, white text */
    val Danger: ButtonColors
        @Composable get() = filledButtonColors(AppColor.Func.error, Color.White)
}

/** 通栏按钮: a 44dp high button with one line of text. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors = actionButtonColors(),
    shape: Shape = AppShape.RC.v8,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(44.dp),
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
    ) {
        Text(text, style = AppText.bold.title.v16, color = if (enabled) colors.contentColor else colors.disabledContentColor, maxLines = 1)
    }
}
