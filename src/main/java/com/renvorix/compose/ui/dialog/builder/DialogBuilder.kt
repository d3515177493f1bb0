package com.renvorix.compose.ui.dialog.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.renvorix.compose.model.UiViewModelManager

/**
 * A dialog shown through UiViewModelManager.showDialog. Build draws it; id is the one the manager
 * gave it, for dismiss(id).
 * @param clickOutsideDismiss 点击遮罩是否关闭
 * @param contentAlignment 对话框在屏幕中的位置
 */
abstract class DialogBuilder(
    val clickOutsideDismiss: Boolean = false,
    val contentAlignment: Alignment = Alignment.Center,
) {
    @Composable
    abstract fun Build(id: String)

    companion object {
        /** 关闭对话框 */
        fun dismiss(id: String) = UiViewModelManager.dismissDialog(id)
    }
}
