package com.renvorix.compose.ui.dialog.builder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.dialog.DialogColumn

/**
 * 确认对话框: title, message and two buttons. Either button runs its callback, then closes the
 * dialog.
 * @param type Danger paints the confirm button in the error color
 */
class ConfirmDialogBuilder(
    val title: String = "",
    val message: String = "",
    val confirmText: String = "确定",
    val cancelText: String = "取消",
    val type: Type = Type.Default,
    val onConfirm: () -> Unit = {},
    val onCancel: () -> Unit = {},
) : DialogBuilder() {

    enum class Type(val color: () -> Color) {
        Default({ AppColor.Main.primary }),
        Danger({ AppColor.Func.error }),
    }

    @Composable
    override fun Build(id: String) {
        DialogColumn {
            DialogTexts(title, TextAlign.Center, message, TextAlign.Center)
            DialogActions {
                DialogAction(cancelText, AppColor.Neutral.body) {
                    onCancel()
                    dismiss(id)
                }
                DialogAction(confirmText, type.color()) {
                    onConfirm()
                    dismiss(id)
                }
            }
        }
    }
}

/** Title and message of a dialog; an empty one is left out. */
@Composable
internal fun DialogTexts(title: String, titleAlign: TextAlign, message: String, messageAlign: TextAlign) {
    if (title.isNotEmpty()) {
        Text(title, Modifier.fillMaxWidth(), style = AppText.bold.title.v16, textAlign = titleAlign)
    }
    if (message.isNotEmpty()) {
        Text(
            message,
            Modifier.fillMaxWidth().padding(top = 12.dp),
            style = AppText.medium.body.v14,
            textAlign = messageAlign
        )
    }
}

/** The row of buttons at the bottom of a dialog; buttons share its width equally. */
@Composable
internal fun DialogActions(content: @Composable RowScope.() -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 20.dp), content = content)
}

@Composable
internal fun RowScope.DialogAction(text: String, color: Color, onClick: () -> Unit) {
    Text(
        text,
        Modifier.weight(1f).clip(AppShape.RC.v6).clickable(onClick = onClick).padding(vertical = 10.dp),
        color = color,
        style = AppText.bold.title.v16,
        textAlign = TextAlign.Center
    )
}
