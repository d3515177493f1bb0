package com.renvorix.compose.ui.dialog.builder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.dialog.DialogColumn
import com.renvorix.compose.view.Input as InputField

/**
 * 输入对话框: one field per [inputs]. Confirm first checks every field with its verify; a field
 * that fails shows the message under it and the dialog stays. Otherwise [onConfirm] gets the
 * texts, and the dialog closes when it returns true. Cancel closes when [onCancel] returns true.
 */
class InputDialogBuilder(
    val title: String,
    val inputs: List<Input>,
    val confirmText: String = "确定",
    val cancelText: String = "取消",
    val onConfirm: (List<String>) -> Boolean = { true },
    val onCancel: () -> Boolean = { true },
) : DialogBuilder() {

    /** One field: its first text, label above it, placeholder, keyboard and check. */
    class Input(
        val value: String = "",
        val label: String = "",
        val placeholder: String = "",
        val keyboardType: KeyboardType = KeyboardType.Text,
        val verify: (String) -> Verify = { Verify(true) },
    )

    /** Result of a check: [message] is shown when [success] is false. */
    data class Verify(val success: Boolean, val message: String = "")

    @Composable
    override fun Build(id: String) {
        val values = remember { mutableStateListOf(*inputs.map { it.value }.toTypedArray()) }
        val errors = remember { mutableStateListOf(*inputs.map { "" }.toTypedArray()) }
        DialogColumn {
            DialogTexts(title, TextAlign.Center, "", TextAlign.Center)
            inputs.forEachIndexed { i, input ->
                if (input.label.isNotEmpty()) {
                    Text(input.label, Modifier.fillMaxWidth().padding(top = 12.dp), style = AppText.medium.body.v14)
                }
                InputField(
                    value = values[i],
                    onValueChange = {
                        values[i] = it
                        errors[i] = ""
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                        .background(AppColor.Neutral.bg, AppShape.RC.v6)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    placeholder = input.placeholder,
                    keyboardOptions = KeyboardOptions(keyboardType = input.keyboardType),
                    singleLine = true,
                )
                if (errors[i].isNotEmpty()) {
                    Text(errors[i], Modifier.fillMaxWidth().padding(top = 4.dp), style = AppText.medium.error.v12)
                }
            }
            DialogActions {
                DialogAction(cancelText, AppColor.Neutral.body) {
                    if (onCancel()) dismiss(id)
                }
                DialogAction(confirmText, AppColor.Main.primary) {
                    var ok = true
                    inputs.forEachIndexed { i, input ->
                        val result = input.verify(values[i])
                        if (!result.success) {
                            errors[i] = result.message
                            ok = false
                        }
                    }
                    if (ok && onConfirm(values.toList())) dismiss(id)
                }
            }
        }
    }
}
