/*
 * Records microphone speech for at most seven seconds, converts and compresses it, and passes both
 * byte arrays to a sheet for the chosen receiver. The recorder's duration flow drives the
 * countdown and also finishes the recording automatically at the limit. finishRecording trims,
 * converts and compresses the bytes, and it sets isCompressed only after both arrays are stored,
 * which showSheet depends on. One waveform job merges amplitudes from the recorder and the
 * processor into a fixed-size rolling list, and it is started or cancelled by changes in the
 * recording and processing states.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.dialog.builder.ConfirmDialogBuilder
import com.renvorix.compose.ui.feedback.NotifyType
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AppRes
import unnamed.AudioCodec
import unnamed.AudioFormat
import unnamed.ChatTarget
import unnamed.Permissions
import unnamed.Preferences
import unnamed.SpeechCompressSheetData
import unnamed.SpeechProcessorFactory
import unnamed.SpeechRecorderFactory
import unnamed.compressingLoading
import unnamed.dialogConfirm
import unnamed.getString
import unnamed.getStringSync
import unnamed.permissionSettingsCancel
import unnamed.permissionSettingsContent
import unnamed.permissionSettingsTitle
import unnamed.recordPermissionCancel
import unnamed.recordPermissionContent
import unnamed.recordPermissionDenied
import unnamed.recordPermissionNotice
import unnamed.recordPermissionSubject
import unnamed.recordPermissionTitle
import unnamed.recordTooShort

class SpeechCompressSheetViewModel(
    private val receiver: ChatTarget.Receiver
): ViewModel() {
    /**
     * Byte sizes below assume two bytes per sample at this rate, so maxAudioBytes is 7 × 48000 × 2
     * = 672000.
     */
    private val sampleRate = 48000

    private val recorder = SpeechRecorderFactory.create(sampleRate)

    /**
     * 处理压缩后音频时使用的采样率
     */
    private val compressedSampleRate = 8000

    /**
     * 压缩等级
     */
    private val format = AudioFormat.L10

    /**
     * 最大录音时长，7s
     */
    private val maxRecordedSeconds = 7

    /**
     * 录音数据的最大字节数
     */
    private val maxAudioBytes = maxRecordedSeconds * sampleRate * 2

    /**
     * 录音是否正在进行
     */
    val isRecording = recorder.recordingState()

    /**
     * 剩余录制时长，秒
     */
    val remainingSeconds = recorder.durationMs()
        .map { maxRecordedSeconds - it / 1000 }
        .distinctUntilChanged()
        .map { it.toInt() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * 波形数据
     */
    private val waveformSize = 37
    /**
     * The list is always replaced rather than mutated, so the StateFlow emits on each update. Its
     * length stays at waveformSize because every append is paired with a removal.
     */
    val waveform = MutableStateFlow<List<Float>>(MutableList(waveformSize) { 0f })

    /**
     * - true 录制完成并已压缩
     * - false 未完成
     */
    val isCompressed = MutableStateFlow(false)

    /**
     * 录音秒数
     */
    val recordedSeconds = MutableStateFlow(0)

    /**
     * 保持设置展开
     */
    val keepOpen = MutableStateFlow(true)

    /**
     * 音频处理器
     */
    private val processor = SpeechProcessorFactory.create()

    /**
     * 处理状态
     */
    val processingState = processor.processingState()

    /**
     * 按压缩等级转换后的录音数据
     */
    private var recordedBytes: ByteArray? = null

    /**
     * 由转换后的录音数据压缩得到的音频数据
     */
    private var compressedBytes: ByteArray? = null

    /**
     * 波形更新任务
     */
    private var waveformJob: Job? = null

    /**
     * The permission prompt here runs only once, at creation. startRecording checks the permission
     * again before each recording.
     */
    init {
        viewModelScope.launch {
            if (Permissions.hasPermission()) return@launch
            UiViewModelManager.showDialog(
                ConfirmDialogBuilder(
                    title = getString(AppRes.Strings.recordPermissionTitle),
                    message = getString(
                        AppRes.Strings.recordPermissionContent,
                        getString(AppRes.Strings.recordPermissionSubject)
                    ),
                    cancelText = getString(AppRes.Strings.recordPermissionCancel),
                    confirmText = getString(AppRes.Strings.dialogConfirm),
                    onConfirm = {
                        viewModelScope.launch {
                            UiViewModelManager.showNotify(
                                NotifyType.Success,
                                getString(AppRes.Strings.recordPermissionNotice),
                                10000
                            )
                            Permissions.requestPermission()
                            UiViewModelManager.showNotify(NotifyType.Success, "", 1)
                        }

                        true
                    },
                    onCancel = {
                        UiViewModelManager.showToast(getStringSync(AppRes.Strings.recordPermissionDenied))
                        true
                    }
                )
            )
        }

        // Integer seconds pass the filter once durationMs reaches 7000. distinctUntilChanged
        // limits this to one call per whole second, and the isRecording guard in finishRecording
        // absorbs any repeats.
        viewModelScope.launch {
            recorder.durationMs()
                .map { it / 1000 }
                .distinctUntilChanged()
                .filter { it >= maxRecordedSeconds }
                .collect { finishRecording() }
        }

        // 监听录音和处理状态，切换波形更新
        viewModelScope.launch {
            // Both collectors share one waveformJob, so a false from either state cancels updates
            // even if the other state is still true.
            isRecording.collect {
                if (it) startWaveform() else cancelWaveform()
            }
        }

        viewModelScope.launch {
            processingState.collect {
                if (it) startWaveform() else cancelWaveform()
            }
        }
    }

    /**
     * 停止音频处理器
     */
    fun stopProcessor() {
        processor.stop()
    }

    /**
     * 停止波形更新
     */
    fun cancelWaveform() {
        waveformJob?.cancel()
        waveformJob = null
    }

    /**
     * 结束录制
     */
    fun finishRecording() {
        // Both the automatic limit and a manual stop call this method, so the guard makes the
        // second call a no-op.
        if (!isRecording.value) return
        val bytes = recorder.stop()
        // This holds milliseconds, read after stopping. 1000 means one second.
        val seconds = recorder.durationMs().value
        // Recordings under one second are dropped with a toast. isCompressed stays false, so
        // showSheet must not be called.
        if (seconds < 1000) {
            UiViewModelManager.showToast(getStringSync(AppRes.Strings.recordTooShort))
            return
        }

        viewModelScope.launch {
            UiViewModelManager.showLoading(getString(AppRes.Strings.compressingLoading))
            val realBytes: ByteArray
            // For example, 8 s of audio is 768000 bytes, which copyOf cuts to the first 672000
            // bytes (7 s).
            if (bytes.size > maxAudioBytes) {
                realBytes = bytes.copyOf(maxAudioBytes)
            } else {
                realBytes = bytes
            }
            val sampleCount = realBytes.size
            // The value is in seconds: 250000 bytes / 48000 / 2 ≈ 2.6, which ceil rounds up to 3.
            val rawDataSize = sampleCount / sampleRate.toFloat() / 2f
            recordedSeconds.value = ceil(rawDataSize).toInt()
            // Compression works on the converted data, not on the raw recording, so both arrays
            // belong to the same format level.
            val wave = AudioCodec.convert(format, realBytes)
            recordedBytes = wave
            val mp3 = AudioCodec.compress(format, recordedBytes!!)
            compressedBytes = mp3
            UiViewModelManager.hideLoading()
            // This is set last, after both byte arrays are assigned, so anything waiting on it can
            // rely on recordedBytes and compressedBytes being non-null.
            isCompressed.value = true
        }
    }

    /**
     * 重置波形和音频数据
     */
    fun resetWaveform() {
        // Clearing the bytes together with isCompressed keeps the rule that the flag is true only
        // while both arrays exist.
        waveform.value = MutableList(waveformSize) { 0f }
        recordedBytes = null
        compressedBytes = null
        isCompressed.value = false
    }

    /**
     * 展示语音条录音压缩面板
     * @param dismiss 关闭回调
     */
    fun showSheet(dismiss: () -> Unit) {
        // Precondition: isCompressed must be true. Otherwise the non-null assertions throw. The
        // dismiss callback runs only when the sheet reports true.
        UiViewModelManager.showSheet(
            SpeechCompressSheetData(
                args = receiver,
                recordedBytes = recordedBytes!!,
                compressedBytes = compressedBytes!!,
                recordedSeconds = recordedSeconds.value,
                keepOpen = keepOpen.value,
                callback = {
                    if (it) dismiss()
                }
            )
        )
    }

    /**
     * 设置保持设置展开
     */
    fun setKeepOpen(value: Boolean) {
        keepOpen.value = value
    }

    /**
     * 清空波形，并交给处理器处理压缩后的音频数据
     */
    fun restartCompression() {
        // Returns without doing anything until a compression has finished.
        val bytes = compressedBytes ?: return
        waveform.value = MutableList(waveformSize) { 0f }
        // The compressed data is handed over with the 8000 Hz rate rather than the 48000 Hz
        // recording rate.
        processor.process(bytes, compressedSampleRate)
    }

    /**
     * 开始波形更新
     */
    fun startWaveform() {
        // The display is cleared even when a job already exists, so each new recording or playback
        // starts from a flat line.
        waveform.value = MutableList(waveformSize) { 0f }
        if (waveformJob != null) return
        waveformJob = viewModelScope.launch {
            // Merging both amplitude sources lets one job serve both recording and processing
            // without restarting.
            listOf(recorder.amplitudes(), processor.amplitudes())
                .merge()
                .collect {
                    // Rolling window: the newest amplitude goes on the end and the oldest is
                    // dropped, keeping 37 entries.
                    val list = waveform.value.toMutableList()
                    list.add(it)
                    list.removeAt(0)
                    waveform.value = list
                }
        }
    }

    /**
     * 开始录音
     */
    fun startRecording() {
        if (isRecording.value) return
        // If permission is still missing, a dialog whose confirm calls Preferences.open is shown
        // instead of recording.
        if (!Permissions.hasPermission()) {
            UiViewModelManager.showDialog(
                ConfirmDialogBuilder(
                    title = getStringSync(AppRes.Strings.permissionSettingsTitle),
                    message = getStringSync(AppRes.Strings.permissionSettingsContent),
                    cancelText = getStringSync(AppRes.Strings.permissionSettingsCancel),
                    confirmText = getStringSync(AppRes.Strings.dialogConfirm),
                    onConfirm = {
                        Preferences.open()
                        true
                    }
                )
            )
            return
        }

        recorder.start()
    }
}
