/*
 * Backs the device settings screen by keeping the latest auth token in a state flow and offering
 * actions that show confirm dialogs, connect the device or stop device services. The init
 * collector runs in viewModelScope, so the token is refreshed on every CONNECTED event until the
 * view model is cleared. The dialog actions launch coroutines in the same scope. Dialog text is
 * read from AppResources.Strings through ResourceStrings when each dialog is built.
 */
package com.dradebex.cim.pages.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.dialog.builder.ConfirmDialogBuilder
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import unnamed.AppResources
import unnamed.AsyncActions
import unnamed.AuthToken
import unnamed.ConnectionState
import unnamed.DeviceManager
import unnamed.DeviceManager2
import unnamed.DeviceStatusRepository
import unnamed.NetworkUtils
import unnamed.RemoteRegistry
import unnamed.ResourceStrings
import unnamed.UpdateManager
import unnamed.getDeviceSettingLockPin
import unnamed.getDeviceSettingLockPinIs
import unnamed.getDeviceSettingSwitchDevice
import unnamed.getDeviceSettingVmChangeDeviceContent
import unnamed.getTextCancel
import unnamed.getTextModify
import unnamed.getTextSure
import unnamed.navigate
import unnamed.navigateClearingBackStack

class DeviceSettingScreenViewModel : ViewModel() {

    /**
     * This starts as null and changes only when a CONNECTED event arrives while the network is
     * available, so a connection made offline keeps the previous value.
     */
    val state = MutableStateFlow<AuthToken?>(null)

    init {
        // Each time the device reports a connection, sync and refresh the state when online
        viewModelScope.launch(Dispatchers.Default) {
            DeviceStatusRepository.instance.connectionState
                .filter { it == ConnectionState.CONNECTED }
                .collect {
                    // Sync and network calls run on IO, and the collector handles the next event
                    // only after this block returns.
                    withContext(Dispatchers.IO) {
                        AsyncActions.requestSync()
                        // requestSync runs even when offline, but the update load and the token
                        // fetch depend on this check.
                        if (NetworkUtils.isNetworkAvailable()) {
                            UpdateManager.loadUpdate()
                            state.value = AsyncActions.fetchAuthToken()
                        }
                    }
                }
        }
    }

    fun showLogoutDialog() {
        val strings = AppResources.Strings
        val cancel = ResourceStrings.readResource(strings.getTextCancel())
        val sure = ResourceStrings.readResource(strings.getTextSure())
        UiViewModelManager.showDialog(
            ConfirmDialogBuilder(
                title = ResourceStrings.readResource(strings.getDeviceSettingSwitchDevice()),
                type = ConfirmDialogBuilder.Type.Default,
                message = ResourceStrings.readResource(strings.getDeviceSettingVmChangeDeviceContent()),
                confirmText = sure,
                cancelText = cancel,
                onConfirm = {
                    viewModelScope.launch(Dispatchers.IO) {
                        // The loading indicator covers forgetDevice and stop, and it is hidden
                        // only after both return, just before moving to the Welcome route.
                        UiViewModelManager.showLoading()
                        RemoteRegistry.forgetDevice()
                        DeviceStatusRepository.instance.stop()
                        UiViewModelManager.hideLoading()
                        Routes.Welcome.navigate()
                    }
                    true
                },
            ),
        )
    }

    fun onConnectClick() {
        val deviceManager = DeviceManager2.getInstance()
        // When already connected, this goes to the connect screen with the back stack cleared
        // instead of connecting again.
        if (deviceManager.isConnected.value) {
            Routes.ConnectDevice.navigateClearingBackStack()
            return
        }
        // The connect call runs in viewModelScope without a dispatcher, so it uses that scope's
        // default.
        viewModelScope.launch { deviceManager.connect() }
    }

    /**
     * This stops scanning and the status repository, but unlike the logout dialog's confirm it
     * neither forgets the device nor navigates.
     */
    fun onLogout() {
        DeviceManager.stopScanning()
        DeviceStatusRepository.instance.stop()
    }

    fun showLockPinDialog() {
        viewModelScope.launch {
        // The PIN is read once, when the dialog is built, so the text won't reflect a later
        // change.
        val lockPin = RemoteRegistry.getLockPin()
        val strings = AppResources.Strings
        // The dialog appears only after getLockPin returns, because its message is formatted from
        // that PIN. Its cancel button is labelled as modify and opens the lock PIN change screen.
        UiViewModelManager.showDialog(
            ConfirmDialogBuilder(
                title = ResourceStrings.readResource(strings.getDeviceSettingLockPin()),
                message = ResourceStrings.formatResource(strings.getDeviceSettingLockPinIs(), lockPin),
                confirmText = ResourceStrings.readResource(strings.getTextSure()),
                cancelText = ResourceStrings.readResource(strings.getTextModify()),
                onCancel = {
                    Routes.DeviceModifyLockPin(false).navigateClearingBackStack()
                    true
                },
            ),
        )
        }
    }
}
