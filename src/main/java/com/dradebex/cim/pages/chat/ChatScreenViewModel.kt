/*
 * Backs one chat screen, keyed by an address. It turns repository and service flows into
 * StateFlows for the contact record, the platform flag, the message list, a weighted input length
 * and a line budget. It also handles image viewing, location menus, voice playback and sending.
 * Once the chat record has non-empty content, the stored draft is restored, and after that every
 * input change is written back trimmed on the IO dispatcher. Voice state is shared through
 * selectedId, which is reset whenever the lazily created player stops running.
 */
package com.dradebex.cim.pages.chat

import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.dialog.builder.TipsDialogBuilder
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.math.ceil
import unnamed.ActionSheet
import unnamed.AppActions
import unnamed.AppResources
import unnamed.AudioLevelMeter
import unnamed.ChatEntity
import unnamed.ChatRepository
import unnamed.ConnectionState
import unnamed.DeviceStatusRepository
import unnamed.EmptyStateFactory
import unnamed.FileUtils2
import unnamed.FirmwarePaths
import unnamed.ListEntry
import unnamed.MessageService
import unnamed.chatLocationCopied
import unnamed.chatLocationInfo
import unnamed.chatReceiptContent
import unnamed.chatReceiptTitle
import unnamed.chatVoiceFileDamaged
import unnamed.chatVoiceFileLost
import unnamed.navigateClearingBackStack
import unnamed.resourceString
import unnamed.textKnow

/**
 * 聊天页 ViewModel：负责单个会话的消息观察、输入框状态与底部消息快捷操作。
 */
class ChatScreenViewModel(
    val address: String
) : ViewModel() {
    companion object {
        /**
         * Called only from the lazy delegate below, so the player is built on the first read of
         * voicePlayer.
         */
        private fun createVoicePlayer(): AudioLevelMeter {
            return EmptyStateFactory.create()
        }

        /**
         * Receives the action picked in the sheet built by showActionSheet. COPY puts
         * "latitude,longitude" on the clipboard and shows a success toast, the two map actions
         * pass the coordinates and a label to the map app, and any other action does nothing.
         */
        private fun handleMenuAction(
            location: ListEntry.Location,
            action: ActionSheet.Action
        ) {
            when (action) {
                ActionSheet.Action.COPY -> {
                    val str = "${location.latitude},${location.longitude}"
                    AppActions.copyToClipboard(str)
                    UiViewModelManager.showSuccessToast(
                        resourceString(AppResources.StringRes.chatLocationCopied)
                    )
                }

                ActionSheet.Action.TO_GAODE -> {
                    AppActions.openAmap(
                        location.latitude,
                        location.longitude,
                        resourceString(AppResources.StringRes.chatLocationInfo)
                    )
                }

                ActionSheet.Action.TO_BAIDU -> {
                    AppActions.openBaiduMap(
                        location.latitude,
                        location.longitude,
                        resourceString(AppResources.StringRes.chatLocationInfo)
                    )
                }

                else -> {}
            }
        }
    }

    /** 会话联系人信息。 */
    val chatInfo = ChatRepository.observeChat(address)
        .map { it ?: ChatEntity(id = address) } // 流中值为空时提供一个只含地址的占位记录。
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ChatEntity(id = address)
        )

    /** 当前会话地址是否为平台地址。 */
    val online = chatInfo
        .map { MessageService.isPlatformAddress(it.id) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )

    /**
     * Starts as an empty list until the service emits. Like the other derived flows, it stays
     * shared for five seconds after the last collector leaves.
     */
    val messages = MessageService.queryByPhone(address)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            listOf()
        )

    /** 参与可显示行数计算的输入状态标记。 */
    val withLocation = MutableStateFlow(true)

    /** 当前输入框文本。 */
    val inputText = MutableStateFlow("")

    /** 当前输入框按业务字数规则折算后的长度。 */
    val inputLength = inputText
        .map {
            // Each ASCII character counts as 1 and any other character as 2; the total is halved
            // and rounded up. For "ab中", 1+1+2=4 gives 2, and "abc" gives ceil(1.5)=2. Leading and
            // trailing whitespace is not counted, as sendMessage trims it.
            ceil(
                it.trim().map { c ->
                    if (c <= '\u007f') 1 else 2
                }.sum() / 2f
            ).toInt()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            0
        )

    /** 根据父容器高度和输入框上下文动态计算可显示行数。 */
    val inputLines = combine(
        withLocation,
        DeviceStatusRepository.scoreFlow
    ) { withLocation, score ->
        var overhead = 37
        // The base height is 37 and the location adds 32. Integer division by 16 gives the line
        // count, so a score of 357 with the location gives (357-69)/16=18. There is no lower bound,
        // so a score below overhead gives zero or a negative count.
        if (withLocation) {
            overhead += 32
        }
        (score - overhead) / 16
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        18 // 默认设为 18
    )

    /** 当前要展示的图片文件路径。 */
    val mediaPath = MutableStateFlow<String?>(null)

    /** 当前正在播放语音的消息 id。 */
    val selectedId = MutableStateFlow<Long?>(null)

    // 播放器
    private val lazyVoicePlayer = lazy {
        createVoicePlayer()
    }

    /**
     * The init block reads this getter to collect isRunning, so the player is created soon after
     * construction rather than on the first tap.
     */
    private val voicePlayer: AudioLevelMeter get() = lazyVoicePlayer.value

    init {
        // Both child coroutines run on Main and live as long as viewModelScope.
        viewModelScope.launch(Dispatchers.Main) {
            launch {
                // 等待会话信息就绪
                chatInfo.first {
                    // This waits on content, not on the draft, so while content stays empty the
                    // draft is never restored and typing is never saved.
                    it.content.isNotEmpty()
                }.let { chat ->
                    // 回填输入内容后订阅 inputText 并写回会话
                    inputText.value = chat.draft
                    // Collection starts only after the draft is assigned. A StateFlow emits its
                    // current value first, so the restored draft is written back once, and then
                    // again on each edit.
                    launch(Dispatchers.IO) {
                        inputText.collect {
                            ChatRepository.updateDraft(address, it.trim())
                        }
                    }
                }
            }
            launch {
                voicePlayer.isRunning.collect {
                    // Resetting the selection when playback ends makes the next tap on the same
                    // message start it again instead of stopping it.
                    if (!it) selectedId.value = null
                }
            }
        }
    }

    /**
     * Does the same cleanup as leaveChat, so the open address is also cleared when the view model
     * is destroyed.
     */
    override fun onCleared() {
        // 清空当前会话标识。
        ChatRepository.openChatAddress.value = null
        voicePlayer.stop()
        super.onCleared()
    }

    /** 选中并校验图片附件文件。 */
    fun updateMediaPath(value: ListEntry) {
        // Because it is not a safe call, let also runs when the path is null. The early returns
        // then leave mediaPath unchanged, as they do for a file missing from the image directory.
        value.image?.path.let {
            val imagePath = "${FirmwarePaths.getImageDir()}/$it"
            if (it.isNullOrEmpty()) return
            if (!FileUtils2.exists(imagePath)) return
            mediaPath.value = imagePath
        }
    }

    /** 打开位置消息的复制 / 高德 / 百度地图操作菜单。 */
    fun showActionSheet(value: ListEntry) {
        // Entries without a location open no sheet.
        value.location?.let { location ->
            UiViewModelManager.showSheet(
                ActionSheet(
                    action = {
                        handleMenuAction(location, it)
                    },
                    actions = listOf(ActionSheet.Action.COPY, ActionSheet.Action.TO_GAODE, ActionSheet.Action.TO_BAIDU)
                )
            )
        }
    }

    /** 显示消息回执说明弹窗。 */
    fun showTipsDialog() {
        val strings = AppResources.StringRes
        UiViewModelManager.showDialog(
            TipsDialogBuilder(
                resourceString(strings.chatReceiptTitle),
                TextAlign.Center,
                resourceString(strings.chatReceiptContent),
                TextAlign.Start,
                confirmText = resourceString(strings.textKnow)
            )
        )
    }

    /** 播放语音消息，并处理同一条消息的停播交互。 */
    fun toggleVoicePlayback(value: ListEntry) {
        // A tap on another message, or with nothing selected, stops any current playback and
        // starts the new one. A tap on the selected message only stops it, and the isRunning
        // collector then clears selectedId.
        if (selectedId.value == null || selectedId.value != value.id) {
            if (selectedId.value != null) {
                voicePlayer.stop()
            }
            // 切换
            selectedId.value = value.id
            value.voice?.path.let {
                val voicePath = "${FirmwarePaths.getVoiceDir()}/$it"
                // The selection is reset before returning, so a missing path or file leaves no
                // message marked as playing.
                if (it.isNullOrEmpty() || !FileUtils2.exists(voicePath)) {
                    UiViewModelManager.showToast(
                        resourceString(AppResources.StringRes.chatVoiceFileLost)
                    )
                    selectedId.value = null
                    return
                }
                // Both reading the bytes and starting at the fixed sample rate are inside
                // runCatching, so either failure resets the selection and shows the damaged-file
                // toast.
                runCatching {
                    voicePlayer.start(
                        FileUtils2.readBytes(voicePath),
                        voiceSampleRate
                    )
                }.onFailure {
                    selectedId.value = null
                    // 播放错误提示
                    UiViewModelManager.showToast(
                        resourceString(AppResources.StringRes.chatVoiceFileDamaged)
                    )
                }
            }
        } else {
            voicePlayer.stop()
        }
    }

    /** 组装消息并调用服务发送到当前会话。 */
    fun sendMessage() {
        // Without a connected device this navigates to the connect route with the back stack
        // cleared, even when the input is empty.
        if (DeviceStatusRepository.connectionState.value != ConnectionState.CONNECTED) {
            navigateClearingBackStack(Routes.ConnectDevice)
            return
        }
        val content = inputText.value.trim()
        // The line budget and the weighted length are snapshots of the current StateFlow values.
        // For example, "hi 你好" counts 1+1+1+2+2=7, and ceil(3.5)=4.
        val space = inputLines.value
        val len = inputLength.value
        if (content.isEmpty()) {
            return
        }
        viewModelScope.launch {
            sendChatMessage(this@ChatScreenViewModel, len, space, content)
        }
    }

    /** 取消当前已选择的媒体附件。 */
    fun clearMedia() {
        // Hides the image. updateMediaPath sets it again only for a file that exists.
        mediaPath.value = null
    }

    /** 停止播放并清空当前会话标识。 */
    fun leaveChat() {
        voicePlayer.stop()
        ChatRepository.openChatAddress.value = null
    }

    /** 进入当前聊天，记录当前会话标识。 */
    fun enterChat() {
        // Marks this address as the open chat in shared repository state until leaveChat or
        // onCleared sets it back to null.
        ChatRepository.openChatAddress.value = address
    }

    /** 更新 withLocation 状态。 */
    fun setWithLocation(value: Boolean) {
        // Changing this recomputes inputLines with or without the 32-unit location overhead.
        withLocation.value = value
    }

    /** 更新输入框文本。 */
    fun setInputText(value: String) {
        // The text is kept as typed, so spaces between words can be entered; inputLength, the
        // stored draft and sendMessage use it trimmed.
        inputText.value = value
    }

    /**
     * It is declared after the init block, so it is assigned only after init runs. It is read only
     * in toggleVoicePlayback, after construction has finished.
     */
    private val voiceSampleRate = 8000

}
