/*
 * Sends one text to a single contact, optionally with a location, as soon as the view model is
 * created. send() first waits for good compass signal, and for a location when withLoc is set. It
 * then runs a 20-second countdown alongside MessageService.sendBatch and maps the result onto the
 * state and error flows.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.lifecycle.viewModelScope
import com.renvorix.app.status.LocationStatusManager
import com.renvorix.datelib.nowTimestamp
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

class SendTextSheetViewModel(
    private val receiver: PhoneContact,
    private val text: String,
    private val withLoc: Boolean,
) : BaseSendMessageSheetViewModel() {

    init {
        // The first send starts at construction. restart() later calls send() again, which
        // replaces job with a new coroutine.
        send()
    }

    override fun send() {
        job = viewModelScope.launch {
            state.value = MessageSendState.WAIT_SIGNAL
            // Wait until the signal is good enough and, if required, a location is available
            combine(
                compassState,
                LocationStatusManager.statusFlow
            ) { signal, loc ->
                signal to (loc != null)
            }.filter { (signal, hasLoc) ->
                (signal.level >= SignalLevel.GOOD.level) && (hasLoc || !withLoc)
            }.first()
            progress.value = 0f
            state.value = MessageSendState.SENDING
            countdown.value = 20
            // The countdown is a child of the send job, so cancelling job stops it too. It polls
            // every 100 ms against a fixed end time instead of counting ticks.
            val countdownJob = launch {
                val endTime = nowTimestamp() + 20000L
                if(countdown.value <= 0) return@launch
                delay(100)
                while (true) {
                    // The division truncates toward zero. With 12,340 ms left, the countdown shows
                    // 12 and progress becomes (20 - 12) / 20 = 0.4.
                    countdown.value = maxOf(((endTime - nowTimestamp()) / 1000).toInt(), 0)
                    progress.value = (20 - countdown.value) / 20f
                    if (countdown.value <= 0) break
                    delay(100)
                }
            }

            val res = MessageService.sendBatch(
                listOf(receiver), text, withLoc, 20000L
            )
            // Progress is set to 1 as soon as sendBatch returns, whatever the result.
            progress.value = 1f
            when (res) {
                is SendResult.Success -> {
                    state.value = MessageSendState.SUCCESS
                }

                is SendResult.Sent -> {
                    state.value = MessageSendState.SENT
                }

                is SendResult.SendError -> {
                    state.value = MessageSendState.FAIL
                    error.value = ErrorMessages.label(res.code)
                }
            }
            // The countdown is stopped only after the result has been recorded. If the send
            // returns early, the shown seconds stay where they stopped.
            countdownJob.cancel()
        }
    }

    companion object
}
