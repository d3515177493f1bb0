/*
 * Sends one flag code to several receivers as a batch and shows its progress on a sheet. Sending
 * starts when the object is built. It waits for a usable signal, then runs a countdown that drives
 * progress while the batch send races a timeout. Each non-failed outcome is recorded per receiver,
 * and the final outcome is mapped to a SendStatus.
 */
package com.dradebex.cim.pages.create.sheets

import androidx.lifecycle.viewModelScope
import com.renvorix.datelib.nowTimestamp
import com.dradebex.cim.pages.chat.sheets.BaseSendMessageSheetViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import unnamed.BatchMessage
import unnamed.FlagMessage
import unnamed.FlagSender
import unnamed.Level
import unnamed.MessageSender
import unnamed.NavSystem
import unnamed.Outcome
import unnamed.Receiver
import unnamed.SendResult
import unnamed.SendStatus
import unnamed.Settings

internal class MultiSendFlagSheetViewModel(
    private val receivers: List<Receiver>,
    private val code: Int,
    private val withLoc: Boolean
) :
    BaseSendMessageSheetViewModel() {
    init {
        // Sending begins inside the constructor, so all three constructor values must be ready
        // before the object is built.
        startSending()
    }

    override fun startSending() {
        addJob(viewModelScope.launch {
            statusLiveData.value = SendStatus.WAIT_SIGNAL
            // Wait until the signal is at least weak and, if required, the location is available
            messageFlow().combine(Settings.sendingFlow()) { state, locationReady -> state to locationReady }
                .filter {
                    // The signal level must be at least WEAK. Location readiness only counts when
                    // withLoc is true, and first() suspends until both conditions hold.
                    it.first.level.value >= Level.WEAK.value && (it.second || !withLoc)
                }
                .first()
            progressLiveData.value = 0f
            statusLiveData.value = SendStatus.SENDING
            countdownLiveData.value = SEND_TIMEOUT
            val countDownJob = launch {
                // With SEND_TIMEOUT at 20, the deadline is the current time plus 20000 ms.
                val expireTime = nowTimestamp() + SEND_TIMEOUT * 1000
                if (countdownLiveData.value <= 0) return@launch
                delay(100)
                while (true) {
                    countdownLiveData.value =
                        maxOf(((expireTime - nowTimestamp()) / 1000).toInt(), 0)
                    // The countdown is in whole seconds, so progress moves in steps. For example,
                    // 15 seconds left gives (20 - 15) / 20 = 0.25.
                    progressLiveData.value =
                        (SEND_TIMEOUT - countdownLiveData.value) / SEND_TIMEOUT.toFloat()
                    if (countdownLiveData.value <= 0) break
                    delay(100)
                }
            }
            val sender = async {
                Settings.sendBatch(
                    receivers.map { BatchMessage.Receiver(it.name, it.uid) },
                    code,
                    withLoc
                )
            }
            val sendPair = try {
                // A timeout, or any exception thrown by sendBatch, ends up in the catch block and
                // yields FAIL with an empty SendResult.
                withTimeout((SEND_TIMEOUT * 1000).toLong()) { sender.await() }
            } catch (e: Exception) {
                e.printStackTrace()
                sender.cancel()
                Outcome.FAIL to SendResult()
            }
            // Nothing is recorded for a failed batch. Both SEND and SUCCESS record entries, but
            // the flag's outcome is true only for SUCCESS.
            if (sendPair.first != Outcome.FAIL) {
                receivers.forEach {
                    MessageSender.send(it.uid, it.name, NavSystem.Kind.BEIDOU)
                    FlagSender.send(
                        message = FlagMessage(
                            receiverId = it.uid,
                            timeGmtMillis = sendPair.second.timestamp * 1000,
                            flagName = FlagSender.labels[code],
                            coordinates = sendPair.second.coordinates?.let { crd ->
                                FlagMessage.Coordinates(
                                    crd.latitude,
                                    crd.longitude,
                                    crd.altitude
                                )
                            },
                            outcome = sendPair.first === Outcome.SUCCESS,
                        ),
                        NavSystem.Kind.BEIDOU
                    )
                }
                // Progress jumps to full only when the send did not fail. On failure it stays
                // wherever the countdown left it.
                progressLiveData.value = 1.0f
            }
            statusLiveData.value = when (sendPair.first) {
                Outcome.FAIL -> SendStatus.FAIL
                Outcome.SEND -> SendStatus.SENT
                Outcome.SUCCESS -> SendStatus.SUCCESS
            }
            // The countdown is stopped only after the final status is set.
            countDownJob.cancel()
        })
    }

    companion object {
        // Send timeout in seconds
        private const val SEND_TIMEOUT = 20
    }
}
