/*
 * Runs a send flow that waits for the compass signal to become GOOD, then fetches and stores
 * messages while a 15-second countdown drives the progress bar. The send coroutine is kept in
 * sendJob, so a disconnect or a user cancel can stop it. A disconnect marks the send FAIL unless
 * it has already succeeded. A separate collector reacts to every sendState change: it shows the
 * dialog while waiting for signal and stops the compass sensor otherwise.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.renvorix.datelib.nowTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AppActions
import unnamed.ConnectionState
import unnamed.DeviceStatusRepository
import unnamed.MessageSendState
import unnamed.MessageService
import unnamed.SignalLevel

/**
 * 拉取消息触发发送流程的 ViewModel。
 */
@StabilityInferred(parameters = 0)
class PullMessageSheetViewModel : BaseCompassSheetViewModel() {
    companion object {
        /**
         * Used in seconds for the countdown and, times 1000, as the fetch timeout in milliseconds.
         */
        private const val TIMEOUT_SEC = 15
    }

    val sendState = MutableStateFlow(MessageSendState.WAIT_SIGNAL)
    val countdown = MutableStateFlow(0)
    val canReply = MutableStateFlow(false)
    val hasRemain = MutableStateFlow(false)

    /**
     * Fraction from 0 to 1, derived from the remaining countdown and set to 1 on success.
     */
    val progress = MutableStateFlow(0f)

    /**
     * Holds the latest send coroutine so cancelSending and a disconnect can stop it.
     */
    private var sendJob: Job? = null

    init {
        startSending()

        viewModelScope.launch {
            DeviceStatusRepository.connectionState.collect { state ->
                if (state == ConnectionState.DISCONNECTED && sendState.value != MessageSendState.SUCCESS) {
                    // A disconnect marks the send as FAIL unless it has already succeeded.
                    sendJob?.cancel()
                    sendState.value = MessageSendState.FAIL
                }
            }
        }
        viewModelScope.launch {
            sendState.collect { state ->
                launch(Dispatchers.Main) {
                    if (state == MessageSendState.WAIT_SIGNAL) {
                        checkAndShowDialog()
                    } else {
                        stopCompassSensor()
                    }
                }
            }
        }
    }

    fun cancelSending() {
        stopCompassSensor()
        sendJob?.cancel()
        // Only a send still waiting for signal is turned into FAIL here; other states are left as
        // they are.
        if (sendState.value == MessageSendState.WAIT_SIGNAL) {
            sendState.value = MessageSendState.FAIL
        }
    }

    fun cancelAndOpenSettings() {
        cancelSending()
        AppActions.openAppSettings()
    }

    fun restart() {
        sendState.value = MessageSendState.WAIT_SIGNAL
        startSending()
    }

    fun startSending() {
        sendJob = viewModelScope.launch {
            sendState.value = MessageSendState.WAIT_SIGNAL
            // Suspends until the compass reports GOOD, which may be never if the signal stays
            // weak.
            compassState.filter { it == SignalLevel.GOOD }.first()

            progress.value = 0f
            // 信号良好，开始发送并倒计时。
            sendState.value = MessageSendState.SENDING
            countdown.value = TIMEOUT_SEC
            val countdownJob = launch {
                // The deadline comes from the clock, so the countdown follows real elapsed time
                // rather than the number of delays.
                val triggerTimestamp = nowTimestamp() + TIMEOUT_SEC * 1_000L
                if (countdown.value <= 0) return@launch
                while (true) {
                    delay(100)
                    // With 4.3 s left this gives 4, and progress becomes (15-4)/15 ≈ 0.733.
                    countdown.value = maxOf(((triggerTimestamp - nowTimestamp()) / 1_000).toInt(), 0)
                    progress.value = (TIMEOUT_SEC - countdown.value) / TIMEOUT_SEC.toFloat()
                    if (countdown.value <= 0) break
                }
            }
            val result = MessageService.fetchAndStore(TIMEOUT_SEC * 1_000L)
            if (!result.success) {
                sendState.value = MessageSendState.FAIL
                countdownJob.cancel()
                return@launch
            }
            progress.value = 1f
            sendState.value = MessageSendState.SUCCESS
            hasRemain.value = result.hasRemain
            // Reply is offered only when both the reply phone and the content are non-empty.
            canReply.value = result.replyPhone.isNotEmpty() && result.content.isNotEmpty()
            // Stops the countdown, which would otherwise keep ticking until it reaches zero.
            countdownJob.cancel()
        }
    }
}
