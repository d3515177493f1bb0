package com.renvorix.compose.ui.dialog.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.dialog.DialogColumn

/**
 * 提示对话框: title, message and one button, which runs [onConfirm] and closes the dialog.
 */
class TipsDialogBuilder(
    val title: String = "",
    val titleAlign: TextAlign = TextAlign.Center,
    val message: String = "",
    val messageAlign: TextAlign = TextAlign.Center,
    val type: Type = Type.Default,
    val confirmText: String = "知道了",
    val onConfirm: () -> Unit = {},
) : DialogBuilder() {

    enum class Type(val color: () -> Color) {
        Default({ AppColor.Main.primary }),
        Danger({ AppColor.Func.error }),
    }

    @Composable
    override fun Build(id: String) {
        DialogColumn {
            DialogTexts(title, titleAlign, message, messageAlign)
            DialogActions {
                DialogAction(confirmText, type.color()) {
                    onConfirm()
                    dismiss(id)
                }
            }
        }
    }
}
