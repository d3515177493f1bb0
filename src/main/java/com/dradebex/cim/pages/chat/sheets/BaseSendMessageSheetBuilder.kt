package com.dradebex.cim.pages.chat.sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import unnamed.SheetBuilderBase

abstract class BaseSendMessageSheetBuilder(
    private val viewModel: BaseSendMessageSheetViewModel,
    private val onResult: (confirm: Boolean) -> Unit,
) : SheetBuilderBase(false) {

    @Composable
    override fun Build() {
        // Each flow is collected separately, so a change in any one recomposes the sheet.
        val modalState by viewModel.state.collectAsState()
        val restartState by viewModel.error.collectAsState()
        val countdownState by viewModel.countdown.collectAsState()
        val buttonSendState by viewModel.sendState.collectAsState()
        val buttonAnimationProgressState by viewModel.animationProgress.collectAsState()
        val switch by viewModel.flag.collectAsState()
        val contentAlpha by viewModel.progress.collectAsState()

        // Keyed on Unit, so the effect starts once and dispose() runs only when the sheet leaves
        // composition, not on recomposition.
        DisposableEffect(Unit) {
            onDispose {
                viewModel.dispose()
            }
        }

        // Both exit paths call the view model before dismiss(); onResult also passes the confirm
        // flag to the caller between cancel() and dismiss().
        sendMessageSheetView(
            state = modalState,
            errorState = restartState,
            countdownState = countdownState,
            buttonSendState = buttonSendState,
            buttonAnimationProgressState = buttonAnimationProgressState,
            switch = switch,
            contentAlpha = contentAlpha,
            onClose = {
                viewModel.destroy()
                dismiss()
            },
            onResult = {
                viewModel.cancel()
                onResult(it)
                dismiss()
            },
            onRestart = viewModel::onClickRestart,
        )
    }
}
