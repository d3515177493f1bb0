package com.renvorix.compose.ui.sheet.builder

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.renvorix.compose.model.UiViewModelManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A bottom sheet shown through UiViewModelManager.showSheet; Build draws its content.
 * @param clickOutsideDismiss 点击内容以外的区域是否关闭
 * @param topMargin height of the strip above the sheet that the sheet never covers (by default
 * the status bar)
 */
abstract class SheetBuilder(
    val clickOutsideDismiss: Boolean = true,
    val topMargin: @Composable () -> Dp = StatusBarTopMargin,
) {
    companion object {
        /** The default top margin: the height of the status bar. */
        val StatusBarTopMargin: @Composable () -> Dp = { WindowInsets.statusBars.asPaddingValues().calculateTopPadding() }
    }

    /** True while the sheet is on screen; Sheet slides it in and out as this changes. */
    val visibleFlow = MutableStateFlow(false)

    @Composable
    abstract fun Build()

    /**
     * 关闭: slides the sheet out, and UiViewModelManager drops it once the slide is over. A sheet
     * not shown yet is dropped at once.
     */
    fun dismiss() {
        if (visibleFlow.value) {
            visibleFlow.value = false
        } else {
            UiViewModelManager.dismissSheet(this)
        }
    }
}
