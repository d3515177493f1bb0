/*
 * Drives the home screen: it exposes the chat list from ChatRepository and, from init, runs two
 * collectors in viewModelScope for the device connection. One restarts device scanning whenever
 * the combined conditions hold; the other reacts to each CONNECTED state by checking the device's
 * lock PIN. Dialogs and the action sheet go through UiViewModelManager, and their confirm
 * callbacks launch suspend tasks that wrap a repository or AsyncActions call between showLoading
 * and hideLoading. The PIN path runs handleStatus, then openPinCheck, then showPinDialog, then
 * checkPinTask. That last step reopens the dialog on rejection and saves the PIN on success.
 */
package com.dradebex.cim.pages.home

import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.dialog.builder.ConfirmDialogBuilder
import com.renvorix.compose.ui.dialog.builder.InputDialogBuilder
import com.dradebex.cim.AppViewModel
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import unnamed.ActionSheet
import unnamed.AsyncActions
import unnamed.Bluetooth
import unnamed.ChatEntity as ChatItem
import unnamed.ChatRepository
import unnamed.ConnectionState
import unnamed.DeviceManager
import unnamed.DeviceStatusRepository
import unnamed.PhoneNumberValidator
import unnamed.RemoteRegistry
import unnamed.Res
import unnamed.formatResource
import unnamed.home_delete_contact_confirm
import unnamed.home_modify_contact_empty
import unnamed.home_modify_contact_title
import unnamed.home_modify_contact_too_long
import unnamed.home_verify_pin_disconnect
import unnamed.home_verify_pin_empty
import unnamed.home_verify_pin_fail
import unnamed.home_verify_pin_invalid
import unnamed.home_verify_pin_label
import unnamed.home_verify_pin_title
import unnamed.navigate
import unnamed.readResource
import unnamed.text_cancel
import unnamed.text_sure
import unnamed.text_tips
import unnamed.text_warning

class HomeScreenViewModel : ViewModel() {
    /**
     * The repository flow is exposed unchanged, with no mapping or state holder in between.
     */
    val uiState = ChatRepository.observeChats()

    init {
        // Both collectors are children of viewModelScope, so they are cancelled when the ViewModel
        // is cleared. The Bluetooth controller is fetched once and handed to the first collector.
        viewModelScope.launch {
            val bluetooth = Bluetooth.controller()

            // Each collect suspends until its flow completes, so separate child coroutines let
            // both flows be collected at the same time instead of one blocking the other.
            launch {
                observeConnection(bluetooth)
            }
            launch {
                watchConnection()
            }
        }
    }

    private suspend fun observeConnection(bluetooth: Bluetooth) {
        // Emits true only when all five flows agree: the app is in front, Bluetooth is enabled, a
        // device is remembered, the connection is DISCONNECTED and scanning is true. Any one of
        // them changing re-evaluates the whole condition.
        combine(
            AppViewModel.foregroundState,
            bluetooth.isEnabled,
            RemoteRegistry.secondary.flow(),
            DeviceStatusRepository.getConnectionState(),
            DeviceManager.scanning
        ) { inForeground, bluetoothEnabled, device, connectionState, scanning ->
            inForeground && bluetoothEnabled && device.id.isNotEmpty() && connectionState == ConnectionState.DISCONNECTED && scanning
        }.filter { it }.collect {
            // This runs once for every true that combine produces. If any source emits again while
            // all five conditions still hold, startScanning is called again.
            DeviceManager.startScanning()
        }
    }

    private suspend fun watchConnection() {
        // 监听连接成功，判断是否需要配置用户
        DeviceStatusRepository.getConnectionState()
            .filter { it == ConnectionState.CONNECTED }
            .collect { handleStatus(it) }
    }

    /**
     * Calls arrive one at a time from watchConnection's collect, so a later CONNECTED waits until
     * this returns, including while any of its suspending calls are pending.
     */
    private suspend fun handleStatus(status: ConnectionState) {
        // 发起状态查询，无结果则不处理
        val loggedIn = AsyncActions.hasLockPin() ?: return
        // A false result resets to the welcome flow: the remembered device is forgotten and status
        // tracking stopped before navigating.
        if (!loggedIn) {
            // 未登录
            UiViewModelManager.showLoading()
            RemoteRegistry.forgetDevice()
            DeviceStatusRepository.stop()
            UiViewModelManager.hideLoading()
            navigate(Routes.Welcome)
            return
        }
        // This is the PIN saved by checkPinTask after an earlier successful check.
        val pin = RemoteRegistry.getLockPin()
        if (pin.isEmpty()) {   // 若没有验证码，则弹出验证码输入框
            this.openPinCheck()
            return
        }

        // 有验证码则检查是否正确
        val pinAccepted = AsyncActions.checkPin(pin)
        // An accepted stored PIN needs no further action; only a rejection prompts the user again.
        if (!pinAccepted) {
            this.openPinCheck()
        }
    }

    companion object {
        /**
         * Checks are applied to the trimmed text in order: empty, then exactly four characters and
         * PhoneNumberValidator. For example, "  1234 " trims to "1234" and reaches the validator,
         * while "12 34" stays five characters and fails as invalid.
         */
        private fun verifyPin(it: String): InputDialogBuilder.Verify {
            return if (it.trim().isEmpty()) {
                InputDialogBuilder.Verify(false, Res.string.home_verify_pin_empty.readResource())
            } else if (it.trim().length != 4 || !PhoneNumberValidator.isValid(it.trim())) {
                InputDialogBuilder.Verify(false, Res.string.home_verify_pin_invalid.readResource())
            } else {
                InputDialogBuilder.Verify(true)
            }
        }

        /**
         * The trimmed name must be 1 to 10 characters long. For example, "Alexandrina" has 11 and
         * gets the too-long message.
         */
        private fun verifyName(it: String): InputDialogBuilder.Verify {
            return if (it.trim().isEmpty()) {
                InputDialogBuilder.Verify(false, Res.string.home_modify_contact_empty.readResource())
            } else if (it.trim().length > 10) {
                InputDialogBuilder.Verify(false, Res.string.home_modify_contact_too_long.readResource())
            } else {
                InputDialogBuilder.Verify(true, "")
            }
        }

        /**
         * Only CHANGE_NAME is matched explicitly, so DELETE and any other action fall through to
         * the delete confirmation.
         */
        private fun HomeScreenViewModel.onMoreAction(chatItem: ChatItem, action: ActionSheet.Action) {
            when (action) {
                ActionSheet.Action.CHANGE_NAME -> {
                    this.showRenameDialog(chatItem)
                }

                else -> {
                    this.showDeleteChatDialog(chatItem)
                }
            }
        }

        /**
         * This is the single entry point to the PIN prompt, used by handleStatus and by
         * checkPinTask's retry.
         */
        private fun HomeScreenViewModel.openPinCheck() {
            this.showPinDialog()
        }
    }

    /**
     * Loading is shown for the whole suspend deletion so the user cannot act on the list
     * meanwhile.
     */
    private suspend fun deleteChatTask(chatItem: ChatItem) {
        UiViewModelManager.showLoading()
        ChatRepository.deleteChat(chatItem.id)
        UiViewModelManager.hideLoading()
    }

    private suspend fun renameTask(chatItem: ChatItem, inputs: List<String>) {
        UiViewModelManager.showLoading()
        // The dialog has one input, so inputs[0] is the name. It is trimmed again so the stored
        // value matches what verifyName accepted.
        ChatRepository.renameChat(chatItem.id, inputs[0].trim())
        UiViewModelManager.hideLoading()
    }

    /**
     * The pin arrives already trimmed from showPinDialog's onConfirm.
     */
    private suspend fun checkPinTask(pin: String) {
        UiViewModelManager.showLoading()
        val pinAccepted = AsyncActions.checkPin(pin)
        UiViewModelManager.hideLoading()
        // On failure the dialog reopens, so the user stays in this loop until a code succeeds or
        // they cancel. RemoteRegistry.saveLockPin is reached only on success.
        if (!pinAccepted) {
            UiViewModelManager.showFailToast(Res.string.home_verify_pin_fail.readResource())
            this.openPinCheck()
            return
        }
        // 验证成功
        RemoteRegistry.saveLockPin(pin)
    }

    /**
     * The deletion runs in a launched coroutine, so onConfirm returns true at once without waiting
     * for the repository.
     */
    fun showDeleteChatDialog(chatItem: ChatItem) {
        UiViewModelManager.showDialog(
            ConfirmDialogBuilder(
                title = Res.string.text_warning.readResource(),
                message = Res.string.home_delete_contact_confirm.formatResource(chatItem.name),
                confirmText = Res.string.text_sure.readResource(),
                type = ConfirmDialogBuilder.Type.Danger,
                cancelText = Res.string.text_cancel.readResource(),
                onConfirm = {
                    viewModelScope.launch { this@HomeScreenViewModel.deleteChatTask(chatItem) }
                    true
                }
            ))
    }

    /**
     * The single text field is prefilled with the current chat name and checked by verifyName.
     */
    fun showRenameDialog(chatItem: ChatItem) {
        UiViewModelManager.showDialog(
            InputDialogBuilder(
                Res.string.text_tips.readResource(),
                listOf(
                    InputDialogBuilder.Input(
                        chatItem.name,
                        label = Res.string.home_modify_contact_title.readResource(),
                        keyboardType = KeyboardType.Text,
                        verify = HomeScreenViewModel.Companion::verifyName,
                    )
                ),
                Res.string.text_sure.readResource(),
                Res.string.text_cancel.readResource(),
                onConfirm = {
                    viewModelScope.launch { this@HomeScreenViewModel.renameTask(chatItem, it) }
                    true
                },
            )
        )
    }

    fun showActionSheet(value: ChatItem) {
        // The sheet offers rename and delete, and whichever action is picked is routed through
        // onMoreAction.
        UiViewModelManager.showSheet(ActionSheet({
            onMoreAction(value, it)
        }, listOf(ActionSheet.Action.CHANGE_NAME, ActionSheet.Action.DELETE)))
    }

    /**
     * The field starts empty with a number keyboard. Its cancel button carries the disconnect
     * label, and pressing it stops scanning and status tracking, which is the only way out of the
     * retry loop without a correct PIN.
     */
    fun showPinDialog() {
        UiViewModelManager.showDialog(InputDialogBuilder(
            Res.string.home_verify_pin_title.readResource(),
            listOf(
                InputDialogBuilder.Input(
                    "",
                    label = Res.string.home_verify_pin_label.readResource(),
                    keyboardType = KeyboardType.Number,
                    verify = HomeScreenViewModel.Companion::verifyPin,
                )
            ),
            Res.string.text_sure.readResource(),
            Res.string.home_verify_pin_disconnect.readResource(),
            onConfirm = {
                val code = it[0].trim()
                viewModelScope.launch { this@HomeScreenViewModel.checkPinTask(code) }
                true
            },
            onCancel = {
                DeviceManager.stopScanning()
                DeviceStatusRepository.stop()
                true
            }
        ))
    }
}
