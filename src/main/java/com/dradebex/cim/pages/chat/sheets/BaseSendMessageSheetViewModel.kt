/*
 * Holds the shared state of a message-send sheet: a send state, an optional error resource, a
 * seconds countdown, a 0–1 progress value and the running send job. Subclasses override send() to
 * fill these in, and restart() resets to WAIT_SIGNAL before calling it. Two collectors started in
 * init react to the connection and to the send state. A disconnect cancels the job unless the send
 * already finished. The compass sensor is kept on only while the state is WAIT_SIGNAL.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.lifecycle.viewModelScope
import com.dradebex.cim.pages.home.sheets.BaseCompassSheetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import unnamed.AppActions
import unnamed.DeviceStatusRepository
import unnamed.ConnectionState
import unnamed.MessageSendState

open class BaseSendMessageSheetViewModel : BaseCompassSheetViewModel() {
    var job: Job? = null
    val state = MutableStateFlow(MessageSendState.WAIT_SIGNAL)
    val error = MutableStateFlow<StringResource?>(null)
    val countdown = MutableStateFlow(0)
    val progress = MutableStateFlow(0f)

    init {
        // A lost connection stops any running send job and marks the sheet failed, unless the
        // send has already finished (SUCCESS or SENT).
        viewModelScope.launch {
            DeviceStatusRepository.connectionState.collect { connectionState ->
                if (connectionState == ConnectionState.DISCONNECTED &&
                    state.value != MessageSendState.SUCCESS && state.value != MessageSendState.SENT
                ) {
                    job?.cancel()
                    state.value = MessageSendState.FAIL
                }
            }
        }
        viewModelScope.launch {
            state.collect {
                // A MutableStateFlow emits its current value first, so the initial WAIT_SIGNAL
                // also runs checkAndShowDialog on the main dispatcher. Every later state instead
                // stops the sensor.
                launch(Dispatchers.Main) {
                    if (it == MessageSendState.WAIT_SIGNAL) {
                        checkAndShowDialog()
                    } else stopCompassSensor()
                }
            }
        }
    }

    open fun send() {}

    open fun restart() {
        state.value = MessageSendState.WAIT_SIGNAL
        send()
    }

    open fun cancel() {
        stopCompassSensor()
        job?.cancel()
        // Only a send still waiting for signal is turned into FAIL here. A send in SENDING keeps
        // that state even though its job is cancelled.
        if (state.value == MessageSendState.WAIT_SIGNAL) state.value = MessageSendState.FAIL
    }

    fun destroy() {
        cancel()
        AppActions.openAppSettings()
    }
}
