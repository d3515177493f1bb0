/*
 * Sends one preset flag message to a single contact over Beidou and reports progress through the
 * inherited state, progress and countdown flows. Sending starts as soon as the view model is
 * created. It first waits for usable signal, and for a location fix when one is requested. It then
 * runs a 20-second countdown alongside the send call, saves the message unless the send failed,
 * and maps the result to a final state.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.lifecycle.viewModelScope
import com.renvorix.datelib.nowTimestamp
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import unnamed.BeidouManager
import unnamed.ChatTarget
import unnamed.FlagMessage
import unnamed.MessageRepository
import unnamed.MessageSource
import unnamed.SendReceipt
import unnamed.SendResult
import unnamed.MessageSendState
import unnamed.SignalLevel

/**
 * code must be a valid index into MessageRepository.flagTexts, because that list is read with it
 * when the message is saved.
 */
class SendFlagSheetViewModel(
    private val receiver: ChatTarget.Contact,
    private val code: Int,  // 取自 MessageRepository.flagTexts 列表的索引，从0开始
    private val withLoc: Boolean   // 是否附带位置
) : BaseSendMessageSheetViewModel() {
    init {
        startSending()
    }

    override fun startSending() {
        sendJob = viewModelScope.launch {
            state.value = MessageSendState.WAIT_SIGNAL
            // 必须先等到信号强度不低于 WEAK，再开始倒计时
            combine(
                satelliteStatus,
                BeidouManager.locationAvailable
            ) { status, located ->
                status to located
            }.filter { (status, located) ->
                // 若需要发送位置，则等位置信息准备好后再发送
                status.signalLevel.value >= SignalLevel.WEAK.value && (located || !withLoc)
            }.first()

            // 开始「准备」倒计时（20 秒）
            progress.value = 0f
            state.value = MessageSendState.SENDING
            countdownFlow.value = 20
            // The countdown runs as a child coroutine alongside the send, so the sheet shows
            // progress while the send call is still pending.
            val countdownJob = launch {
                val endTime = nowTimestamp() + 20_000
                if (countdownFlow.value <= 0) {
                    return@launch
                }
                delay(100)
                while (true) {
                    // Remaining whole seconds, floored and kept at 0 or above; for example, 14,500
                    // ms left gives 14, so progress becomes (20 − 14) / 20 = 0.3.
                    val seconds = ((endTime - nowTimestamp()) / 1000).toInt().coerceAtLeast(0)
                    countdownFlow.value = seconds
                    progress.value = (20 - countdownFlow.value).toFloat() / 20f
                    if (countdownFlow.value <= 0) {
                        break
                    }
                    delay(100)
                }
            }

            // 发送信令
            val sendSignalJob = async {
                BeidouManager.sendFlag(
                    listOf(receiver),
                    code,
                    withLoc
                )
            }
            // A timeout or any exception from the send becomes a FAIL pair with an empty receipt,
            // so the code below still reaches a final state.
            val result = try {
                // 等待信令发送结果 (20s 内必须返回，否则认为失败)
                withTimeout(20_000) {
                    sendSignalJob.await()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                sendSignalJob.cancel()
                SendResult.FAIL to SendReceipt()
            }

            // 保存消息
            if (result.first != SendResult.FAIL) {
                // Both SEND and SUCCESS results are stored, with isSuccess true only for SUCCESS;
                // the receipt time is multiplied by 1000 for sendTime.
                val flag = FlagMessage(
                    targetId = receiver.id,
                    content = MessageRepository.flagTexts[code],
                    sendTime = result.second.time * 1000L,
                    location = result.second.location?.let {
                        FlagMessage.Location(it.height, it.latitude, it.longitude)
                    },
                    isSuccess = result.first == SendResult.SUCCESS
                )
                MessageRepository.saveMessage(flag, MessageSource.Type.BEIDOU)
                // Progress is set to full only when a message was saved; after a failure it stays
                // where the countdown left it.
                progress.value = 1f
            }

            // 最终返回给页面的状态
            state.value = when (result.first) {
                SendResult.FAIL -> MessageSendState.FAIL
                SendResult.SEND -> MessageSendState.SENT
                SendResult.SUCCESS -> MessageSendState.SUCCESS
            }
            // The countdown is cancelled only after the final state is set, so a reply before 20
            // seconds stops the ticking.
            countdownJob.cancel()
        }
    }

    companion object
}
