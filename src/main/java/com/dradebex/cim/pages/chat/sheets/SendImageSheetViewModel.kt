/*
 * Sends one image to a contact once the signal is good enough and, if location was requested, a
 * location is ready, then records it as a chat message. The send starts at construction and moves
 * state through WAIT_SIGNAL and SENDING to SUCCESS or FAIL. While it runs, a 130-second countdown
 * updates alongside it and progress advances between packet callbacks. On success the original
 * image is saved twice into the image directory before the message is added.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.lifecycle.viewModelScope
import com.renvorix.datelib.nowTimestamp
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.getString
import unnamed.AppPaths
import unnamed.ChatMessage
import unnamed.ChatRepository
import unnamed.ChatTarget
import unnamed.Device
import unnamed.DeviceManager
import unnamed.Res
import unnamed.MessageSendState
import unnamed.SignalQuality
import unnamed.copyFile
import unnamed.image_message
import unnamed.readFileBytes
import kotlin.math.max

/**
 * 发送图片弹窗 ViewModel。
 *
 * @param receiver 接收者
 * @param compressPath 压缩图路径，读取后发送
 * @param decompressPath 原图路径，发送成功后复制到本地保存
 * @param withLoc 是否携带地理位置
 */
class SendImageSheetViewModel(
    private val receiver: ChatTarget.Contact,
    private val compressPath: String,
    private val decompressPath: String,
    private val withLoc: Boolean
) : BaseSendMessageSheetViewModel() {

    init {
        startSend()
    }

    override fun startSend() {
        // The stored job starts in WAIT_SIGNAL and only reaches SENDING after combine yields a
        // pair that passes the filter.
        sendJob = viewModelScope.launch {
            state.value = MessageSendState.WAIT_SIGNAL
            // 等待信号良好；需要携带位置时还要等到位置可用
            combine(signalFlow, DeviceManager.locationReady) { signal, located -> signal to located }
                .filter { (signal, located) ->
                    signal.quality.level >= SignalQuality.GOOD.level && (located || !withLoc)
                }
                .first()
            state.value = MessageSendState.SENDING
            countdown.value = 130
            // 倒计时，单位秒
            val countdownJob = launch {
                // Remaining time comes from a fixed end time, not from counting down, so delay
                // drift does not build up; 129,950 ms left shows 129.
                val endTime = nowTimestamp() + 130000L
                while (countdown.value > 0) {
                    delay(100L)
                    countdown.value = max(((endTime - nowTimestamp()) / 1000).toInt(), 0)
                }
            }
            val bytes = readFileBytes(compressPath)
            var progressJob: Job? = null
            val sendDeferred = async {
                DeviceManager.sendImage(receiver, bytes, withLoc) { total, index ->
                    progress.value = index.toFloat() / total
                    // Progress stops creeping once the last packet reports (index equals total) or
                    // the state has left SENDING.
                    if (progress.value == 1.0f || state.value != MessageSendState.SENDING) {
                        progressJob?.cancel()
                    } else {
                        // 在两个分包之间缓慢推进进度
                        val step = 1.0f / total / 70
                        val target = (index + 1.0f) / total
                        // Cancelling before relaunching keeps a single job advancing progress.
                        progressJob?.cancel()
                        progressJob = launch {
                            while (state.value == MessageSendState.SENDING && progress.value < target) {
                                delay(100L)
                                progress.value += step
                            }
                        }
                    }
                }
            }
            val result = try {
                // The timeout matches the countdown; any exception, timeout included, gives null
                // and cancels the pending send.
                withTimeout(130000L) { sendDeferred.await() }
            } catch (e: Exception) {
                e.printStackTrace()
                sendDeferred.cancel()
                null
            }
            if (result != null) {
                // With receiver id 7 and time 1700 the file is "7-1700-decompress.jpg"; the same
                // time, multiplied by 1000, becomes the message time.
                val decompressName = "${receiver.id}-${result.time}-decompress.jpg"
                val decompressFile = "${AppPaths.imageDir}/$decompressName"
                copyFile(decompressPath, decompressFile)
                val thumbnailName = "${receiver.id}-${result.time}-thumbnail.jpg"
                // The thumbnail is a byte copy of the saved full image, not a resized one.
                copyFile(decompressFile, "${AppPaths.imageDir}/$thumbnailName")
                ChatRepository.addMessage(
                    ChatMessage(
                        targetId = receiver.id,
                        content = getString(Res.string.image_message),
                        type = ChatMessage.Type.IMAGE,
                        time = result.time * 1000L,
                        location = result.location?.let {
                            ChatMessage.Location(it.longitude, it.latitude, it.altitude)
                        },
                        image = ChatMessage.Image(decompressName, thumbnailName),
                        isRead = true
                    ),
                    Device.Type.PHONE
                )
            }
            state.value = if (result != null) MessageSendState.SUCCESS else MessageSendState.FAIL
            // The countdown is stopped only after the final state is set.
            countdownJob.cancel()
        }
    }

    companion object
}
