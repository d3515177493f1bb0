/*
 * Shows one chat conversation by reading every piece of screen state from the view model and a
 * shared device status flow, then handing those values and the view model's callbacks to a
 * stateless layout. The chat is entered on each lifecycle start and left once when the screen
 * leaves composition. Any change in the collected flows recomposes ChatScreenView, which stacks a
 * navigation bar, status panel, message list and input bar, with an optional full-screen image
 * preview on top.
 */
package com.dradebex.cim.pages.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dradebex.cim.pages.chat.views.ChatBottomBar
import com.dradebex.cim.pages.home.AddressType
import com.dradebex.cim.storage.entity.MessageEntity

import unnamed.ChatEntity
import unnamed.DeviceStatusBarPanel
import unnamed.DeviceStatusData
import unnamed.DeviceStatusRepository
import unnamed.MessageListBox
import unnamed.NavigationBar
import unnamed.PreviewImage
import unnamed.ScaffoldPage

/**
 * The initializer runs only when the current ViewModelStoreOwner has no ChatScreenViewModel yet,
 * so address is read once, at creation.
 */
@Composable
fun ChatScreen(
    address: String,
    vm: ChatScreenViewModel = viewModel(
        initializer = { ChatScreenViewModel(address) }
    )
) {
    // Connection status comes from the repository object, not from the view model, so it is shared
    // rather than tied to this chat.
    val overview by DeviceStatusRepository.connectionInfoFlow.collectAsState()
    val chatInfo by vm.chatInfo.collectAsState()
    val online by vm.online.collectAsState()
    val messages by vm.messages.collectAsState()
    val withLocation by vm.withLocation.collectAsState()
    val inputText by vm.inputText.collectAsState()
    val inputLength by vm.inputLength.collectAsState()
    val inputLines by vm.inputLines.collectAsState()
    val mediaPath by vm.mediaPath.collectAsState()
    val selectedId by vm.selectedId.collectAsState()

    LocalLifecycleOwner.current.apply {
        // Remembered so the same observer instance that is added is also the one removed on
        // dispose.
        val observer = remember {
            LifecycleEventObserver { _, event ->
                when (event) {
                    // Adding an observer to an already started lifecycle replays ON_START at once,
                    // so enterChat runs on first display and again on each return to the
                    // foreground.
                    Lifecycle.Event.ON_START -> vm.enterChat()
                    else -> {}
                }
            }
        }
        LaunchedEffect(this) {
            lifecycle.addObserver(observer)
        }
        // leaveChat runs only when this effect is disposed, not on ON_STOP, so moving to the
        // background does not leave the chat.
        DisposableEffect(this) {
            onDispose {
                vm.leaveChat()
                lifecycle.removeObserver(observer)
            }
        }
    }

    // Arguments are positional and must follow ChatScreenView's parameter order:
    // setWithLocation feeds onWithLocationChange and toggleVoicePlayback feeds updateVoiceList.
    ChatScreenView(
        overview, chatInfo, online, messages,
        withLocation, inputText, inputLength, inputLines, mediaPath, selectedId,
        vm::setWithLocation, vm::setInputText, vm::clearMedia,
        vm::showActionSheet, vm::updateMediaPath, vm::toggleVoicePlayback,
        vm::showTipsDialog, vm::sendMessage
    )
}

/**
 * Holds no state of its own: it renders the given values and forwards user events, and every
 * parameter has a default.
 */
@Composable
private fun ChatScreenView(
    overview: DeviceStatusData = DeviceStatusData(),
    chatInfo: ChatEntity = ChatEntity(),
    online: Boolean = false,
    messages: List<MessageEntity> = emptyList(),
    withLocation: Boolean = false,
    inputText: String = "",
    inputTextLength: Int = 0,
    inputTextLine: Int = 0,
    mediaPath: String? = null,
    selectedId: Long? = null,
    onWithLocationChange: (Boolean) -> Unit = {},
    updateText: (String) -> Unit = {},
    clearMedia: () -> Unit = {},
    showLocationDetail: (MessageEntity) -> Unit = {},
    showImageDetail: (MessageEntity) -> Unit = {},
    updateVoiceList: (MessageEntity) -> Unit = {},
    showTipsDialog: () -> Unit = {},
    sendMessage: () -> Unit = {},
) {
    val keyboard = LocalSoftwareKeyboardController.current

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        ScaffoldPage(Modifier.fillMaxSize()) {
            // The chat id appears as the second value only while offline; when online, null is
            // passed instead.
            NavigationBar(
                chatInfo.name,
                if (online) null else chatInfo.id
            ) {}

            DeviceStatusBarPanel(data = overview)

            // Recomputed only when chatInfo changes, so the address type is not parsed again on
            // every recomposition.
            val addressType = remember(chatInfo) {
                AddressType.from(chatInfo.id)
            }

            MessageListBox(
                addressType, messages, selectedId,
                showLocationDetail, updateVoiceList, showImageDetail, showTipsDialog
            )

            ChatBottomBar(
                withLocation, inputText, inputTextLength, inputTextLine,
                onWithLocationChange, updateText,
                {
                    // The keyboard controller can be null, hence the safe call; hiding happens
                    // before sendMessage.
                    keyboard?.hide()
                    sendMessage()
                },
            )
        }

        // Full-screen preview of the picked image; a tap closes it
        mediaPath?.apply {
            // Placed after ScaffoldPage in the Box, so it draws over the whole chat.
            PreviewImage(
                Modifier
                    .fillMaxSize()
                    .background(Color.DarkGray),
                this, "Local Image",
                contentScale = ContentScale.Fit
            ) {
                // The preview stays visible until clearMedia causes mediaPath to become null.
                clearMedia()
            }
        }
    }

}
