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
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AppDirs
import unnamed.AppRes
import unnamed.ChatMessage
import unnamed.ChatTargets
import unnamed.DeliveryKind
import unnamed.FileUtils
import unnamed.MessageSender
import unnamed.Quality
import unnamed.SendStatus
import unnamed.SpeechEngine
import unnamed.resolve
import unnamed.speechLabel
import kotlin.math.max

/**
 * Sends a recorded speech clip to one target: the compress bytes are uploaded, and the decompress
 * bytes are saved locally as the playable file. Sending begins as soon as the view model is
 * constructed.
 */
class SendSpeechSheetViewModel(
    private val receiver: ChatTargets.Target,
    private val compress: ByteArray,
    private val decompress: ByteArray,
    private val duration: Int,
    private val withLoc: Boolean,
) : BaseSendMessageSheetViewModel() {
    companion object {}

    init {
        startSend()
    }

    override fun startSend() {
        // The whole send runs in one coroutine in viewModelScope, so clearing the view model
        // cancels the wait, the upload, the countdown and the animation together.
        setSendJob(viewModelScope.launch {
            sendStatus.value = SendStatus.WAIT_SIGNAL
            // Wait for a good enough signal and, when required, an available location
            combine(speechFlow(), SpeechEngine.locationReady()) { signal, located -> signal to located }
                .filter { (signal, located) ->
                    signal.quality().level() >= Quality.GOOD.level() && (located || !withLoc)
                }
                .first()
            // The status becomes SENDING only after the signal wait, so the 60-second countdown
            // and the 60-second timeout cover just the upload.
            sendStatus.value = SendStatus.SENDING

            countdownSeconds.value = 60
            val countdownJob = launch {
                // The countdown is taken from a fixed deadline rather than counted in ticks, so
                // slow delays do not add up; with 2500 ms left it shows 2.
                val endTimestamp = nowTimestamp() + 60 * 1000L
                while (countdownSeconds.value > 0) {
                    delay(100)
                    countdownSeconds.value = max(
                        ((endTimestamp - nowTimestamp()) / 1000).toInt(),
                        0
                    )
                }
            }
            // Shared across progress callbacks; each callback cancels the previous animation, so
            // at most one runs at a time.
            var animator: Job? = null
            val uploadDeferred = async {
                SpeechEngine.upload(
                    receiver,
                    compress,
                    withLoc
                ) { total, time ->
                    progress.value = (time.toFloat() / total.toFloat())
                    if (progress.value == 1f || sendStatus.value != SendStatus.SENDING) {
                        animator?.cancel()
                        return@upload
                    }

                    // Animate the progress smoothly towards the next step
                    val step = 1f / total.toFloat() / 70
                    // The animation moves toward the next step over about 70 ticks of 100 ms. With
                    // total 4 and time 1, progress is 0.25, the target is 0.5 and the step is
                    // about 0.0036, so 70 ticks take roughly 7 seconds.
                    val floatValue = ((time.toFloat() + 1f) / total.toFloat())
                    animator?.cancel()
                    animator = launch {
                        while (sendStatus.value == SendStatus.SENDING && progress.value < floatValue) {
                            delay(100)
                            progress.value += step
                        }
                    }
                }
            }

            // A timeout makes withTimeoutOrNull return null, and an exception is also turned into
            // null, so both reach the failure branch below.
            val record = try {
                withTimeoutOrNull(60000L) {
                    uploadDeferred.await()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                uploadDeferred.cancel()
                null
            }

            if (record == null) {
                uploadDeferred.cancel()
                sendStatus.value = SendStatus.FAIL
                countdownJob.cancel()
                return@launch
            }

            // The name joins the receiver id and the record's seconds. The same name is stored in
            // the message's Voice field, which links the message to the saved PCM file.
            val pcmFileName = "${receiver.id()}-${record.seconds()}.pcm"
            FileUtils.writeBytes("${AppDirs.path()}/$pcmFileName", decompress)
            // The record's seconds are multiplied by 1000 to give milliseconds. A Geo value is
            // attached only when the record carries a location.
            MessageSender.send(
                chat = ChatMessage(
                    target = receiver.id(),
                    type = ChatMessage.Type.VOICE,
                    content = AppRes.voice.speechLabel.resolve(),
                    timestamp = record.seconds() * 1000L,
                    geo = record.location()?.let {
                        ChatMessage.Geo(it.latitude(), it.longitude(), it.address())
                    },
                    voice = ChatMessage.Voice(pcmFileName, duration),
                    outgoing = true,
                ),
                kind = DeliveryKind.Kind.PHONE,
            )
            sendStatus.value = if (record != null) SendStatus.SUCCESS else SendStatus.FAIL
            countdownJob.cancel()
        })
    }
}
