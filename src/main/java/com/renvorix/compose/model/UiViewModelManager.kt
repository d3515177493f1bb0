package com.renvorix.compose.model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.dialog.Dialog
import com.renvorix.compose.ui.dialog.builder.DialogBuilder
import com.renvorix.compose.ui.feedback.NotifyType
import com.renvorix.compose.ui.feedback.Overlay
import com.renvorix.compose.ui.sheet.Sheet
import com.renvorix.compose.ui.sheet.builder.SheetBuilder
import com.renvorix.compose.utils.BackHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicLong

/**
 * Shows the dialogs, sheets, toasts, loading mask and notify bar that view models ask for. Any
 * thread may call the show/hide functions; [Init], composed once above the screens, draws them.
 * Sheets lie under dialogs, dialogs under the loading mask, the notify bar and the toast.
 */
object UiViewModelManager {

    /** 轻提示的样式 */
    enum class ToastType { Text, Success, Fail }

    class Toast(val text: String, val type: ToastType, val duration: Long)

    class Notify(val type: NotifyType, val text: String, val duration: Long)

    private val ids = AtomicLong()
    private val dialogs = MutableStateFlow<List<Pair<String, DialogBuilder>>>(emptyList())
    private val sheets = MutableStateFlow<List<SheetBuilder>>(emptyList())
    private val toast = MutableStateFlow<Toast?>(null)
    private val loading = MutableStateFlow<String?>(null)
    private val notify = MutableStateFlow<Notify?>(null)

    /** 显示对话框; returns the id that [dismissDialog] takes. */
    fun showDialog(builder: DialogBuilder): String {
        val id = "dialog-${ids.incrementAndGet()}"
        dialogs.update { it + (id to builder) }
        return id
    }

    fun dismissDialog(id: String) {
        dialogs.update { list -> list.filterNot { it.first == id } }
    }

    /** 显示底部弹窗; builder.dismiss() closes it. */
    fun showSheet(builder: SheetBuilder) {
        sheets.update { it + builder }
    }

    /** Drops a sheet at once, without the slide out (SheetBuilder.dismiss slides it out first). */
    fun dismissSheet(builder: SheetBuilder) {
        sheets.update { it - builder }
    }

    fun showToast(text: String, duration: Long = 2000L) {
        toast.value = Toast(text, ToastType.Text, duration)
    }

    fun showSuccessToast(text: String, duration: Long = 2000L) {
        toast.value = Toast(text, ToastType.Success, duration)
    }

    fun showFailToast(text: String, duration: Long = 2000L) {
        toast.value = Toast(text, ToastType.Fail, duration)
    }

    /** 显示加载遮罩; it blocks touches until [hideLoading]. */
    fun showLoading(text: String = "") {
        loading.value = text
    }

    fun hideLoading() {
        loading.value = null
    }

    /** 顶部消息通知, shown for [duration] ms; a new one replaces the old. */
    fun showNotify(type: NotifyType, text: String, duration: Long = 3000L) {
        notify.value = Notify(type, text, duration)
    }

    @Composable
    fun Init() {
        val sheetList by sheets.collectAsState()
        val dialogList by dialogs.collectAsState()
        val loadingText by loading.collectAsState()
        val notifyValue by notify.collectAsState()
        val toastValue by toast.collectAsState()

        // Back closes the top sheet, else the top dialog, when that one may be closed from outside.
        BackHandler(enabled = sheetList.isNotEmpty() || dialogList.isNotEmpty()) {
            val sheet = sheetList.lastOrNull()
            val dialog = dialogList.lastOrNull()
            when {
                sheet != null -> if (sheet.clickOutsideDismiss) sheet.dismiss()
                dialog != null -> if (dialog.second.clickOutsideDismiss) dismissDialog(dialog.first)
            }
        }

        sheetList.forEach { builder ->
            key(builder) {
                Sheet(builder)
                // Once the sheet has been shown and then hidden, drop it after the 300 ms slide out.
                LaunchedEffect(builder) {
                    builder.visibleFlow.first { it }
                    builder.visibleFlow.first { !it }
                    delay(300)
                    dismissSheet(builder)
                }
            }
        }
        dialogList.forEach { (id, builder) ->
            key(id) { Dialog(builder, id) }
        }
        loadingText?.let { text ->
            Overlay(onDismiss = {}, color = Color.Transparent) {
                Column(
                    Modifier.background(Color.Black.copy(alpha = 0.7f), AppShape.RC.v8).padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(Modifier.size(32.dp), color = Color.White, strokeWidth = 3.dp)
                    if (text.isNotEmpty()) {
                        Text(text, Modifier.padding(top = 12.dp), style = AppText.medium.surface.v14, color = Color.White)
                    }
                }
            }
        }
        notifyValue?.let { value ->
            LaunchedEffect(value) {
                delay(value.duration)
                notify.compareAndSet(value, null)
            }
            if (value.text.isNotEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                    Text(
                        value.text,
                        Modifier.fillMaxWidth().background(value.type.color()).statusBarsPadding()
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        color = Color.White,
                        style = AppText.medium.surface.v14,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        toastValue?.let { value ->
            LaunchedEffect(value) {
                delay(value.duration)
                toast.compareAndSet(value, null)
            }
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    Modifier.widthIn(max = 280.dp).background(Color.Black.copy(alpha = 0.7f), AppShape.RC.v8)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    when (value.type) {
                        ToastType.Success -> Text("✓", style = AppText.bold.surface.v24, color = Color.White)
                        ToastType.Fail -> Text("✕", style = AppText.bold.surface.v24, color = Color.White)
                        ToastType.Text -> Unit
                    }
                    Text(value.text, style = AppText.medium.surface.v14, color = Color.White, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
