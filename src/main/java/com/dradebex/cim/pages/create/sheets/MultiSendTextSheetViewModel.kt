/*
 * Sends one text to several contacts, starting as soon as the view model is built. It first waits
 * until the signal is at least GOOD and, when location must be sent along, a location status
 * exists. It then runs a 20-second countdown beside the batch send and maps the result to a final
 * state. State, progress, countdown, error and the job come from the base class.
 */
package com.dradebex.cim.pages.create.sheets

import androidx.lifecycle.viewModelScope
import com.renvorix.app.status.LocationStatusManager
import com.renvorix.datelib.nowTimestamp
import com.dradebex.cim.pages.chat.sheets.BaseSendMessageSheetViewModel
import com.dradebex.cim.pages.chat.sheets.ErrorMessages
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.MessageSendState
import unnamed.MessageService
import unnamed.PhoneContact
import unnamed.SendResult
import unnamed.SignalLevel

class MultiSendTextSheetViewModel(
    private val receivers: List<PhoneContact>,
    private val text: String,
    private val withLoc: Boolean
) : BaseSendMessageSheetViewModel() {
    init {
        send()
    }

    override fun send() {
        job = viewModelScope.launch {
            // The send does not start until the combined flow below emits a passing pair, because
            // first() suspends until then.
            state.value = MessageSendState.WAIT_SIGNAL
            // wait for a good enough signal, and a location too when it has to be sent along
            combine(compassState, LocationStatusManager.statusFlow) { signal, loc ->
                signal to (loc != null)
            }.filter { (signal, loc) ->
                signal.rank() >= SignalLevel.GOOD.rank() && (loc || !withLoc)
            }.first()
            progress.value = 0f
            state.value = MessageSendState.SENDING
            countdown.value = 20
            val countdownJob = launch {
                val end = nowTimestamp() + 20 * 1000
                while (countdown.value > 0) {
                    delay(100)
                    // Whole seconds left are rounded down and never drop below zero; with 12.5 s
                    // left, countdown is 12 and progress is (20-12)/20 = 0.4.
                    countdown.value = max(((end - nowTimestamp()) / 1000).toInt(), 0)
                    progress.value = (20 - countdown.value) / 20f
                }
            }
            val result = MessageService.sendBatch(
                receivers, text, withLoc
            )
            // Progress jumps to full on any result, whatever the countdown had reached.
            progress.value = 1f
            when (result) {
                is SendResult.SendError -> {
                    state.value = MessageSendState.FAIL
                    error.value = ErrorMessages.label(result.code)
                }

                is SendResult.Sent -> {
                    state.value = MessageSendState.SENT
                }

                is SendResult.Success -> {
                    state.value = MessageSendState.SUCCESS
                }
            }
            // Cancelling stops countdown updates once a result arrives early; a send longer than
            // 20 s finds the loop already ended at zero.
            countdownJob.cancel()
        }
    }

    companion object
}
