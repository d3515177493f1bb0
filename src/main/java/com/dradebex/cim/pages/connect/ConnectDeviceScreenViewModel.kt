/*
 * Drives the device-connection screen: it reconnects to the last cached device, or asks for
 * location and nearby-device permissions, checks Bluetooth and scans. Progress is published
 * through connectState (which derives scanState), deviceName, busy and errorMessage. Three
 * coroutines started in init listen to DeviceManager for the whole life of the model.
 * connectDevice waits for the link, reads the device, and either goes Home or factory-restores an
 * uninitialised device and opens the lock-PIN setup. Every wait on DeviceManager.getConnectEvent()
 * filters for the end states it cares about and takes the first match.
 */
package com.dradebex.cim.pages.connect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.dialog.builder.ConfirmDialogBuilder
import com.renvorix.compose.ui.dialog.builder.TipsDialogBuilder
import com.renvorix.compose.ui.feedback.NotifyType
import com.dradebex.cim.utils.Route
import com.dradebex.cim.utils.Routes
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppActions
import unnamed.Bluetooth
import unnamed.ConnectEvent
import unnamed.ConnectState
import unnamed.DeviceInfo2
import unnamed.DeviceManager
import unnamed.DeviceStatusRepository
import unnamed.DispatcherProvider
import unnamed.NavigationController
import unnamed.PermissionChecker
import unnamed.RemoteRegistry
import unnamed.Res
import unnamed.ResetService
import unnamed.ScanState
import unnamed.appName
import unnamed.cancel
import unnamed.confirm
import unnamed.connectFailed
import unnamed.connectSuccess
import unnamed.failureReason
import unnamed.formatString
import unnamed.initDeviceFailed
import unnamed.loadString
import unnamed.locationPermissionMessage
import unnamed.locationPermissionSettings
import unnamed.locationPermissionUsage
import unnamed.nearbyPermissionMessage
import unnamed.nearbyPermissionSettings
import unnamed.nearbyPermissionUsage
import unnamed.permissionDenied
import unnamed.readDeviceFailed
import unnamed.resolveString
import unnamed.tips

class ConnectDeviceScreenViewModel: ViewModel() {
    //状态
    val connectState = MutableStateFlow<ConnectState>(ConnectState.Preparing)
    /** Searching while the screen searches, so found devices are offered only then. */
    val scanState = connectState
        .map { if (it == ConnectState.Searching) ScanState.Searching else ScanState.Idle }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ScanState.Idle)
    /**
     * Filled from the cached device on reconnect or from a Connecting event during a scan, where a
     * null name becomes an empty string.
     */
    val deviceName = MutableStateFlow("")
    /**
     * Set to true by connectDevice only after the link is up, and back to false when a scan
     * reports Connecting.
     */
    val busy = MutableStateFlow(false)
    /**
     * Written together with every switch to ConnectState.Failed, from the event message or a
     * resource string; reset leaves it unchanged.
     */
    val errorMessage = MutableStateFlow("")

    /**
     * The three launches below run independently on the io dispatcher until viewModelScope is
     * cancelled.
     */
    init {
        // Each device the scan finds is offered to the user (DeviceStateCollector).
        viewModelScope.launch(DispatcherProvider.io()) {
            DeviceManager.events.collect(DeviceStateCollector(this@ConnectDeviceScreenViewModel))
        }
        viewModelScope.launch(DispatcherProvider.io()) {
            // Any Failed event marks the screen failed, whichever path started the connection, so
            // it can write the same values as the waits below.
            DeviceManager.getEvents().collect { event ->
                if (event is ConnectEvent.Failed) {
                    connectState.value = ConnectState.Failed
                    errorMessage.value = event.message
                }
            }
        }

        // Auto-reconnect path, run once when the model is created.
        viewModelScope.launch(DispatcherProvider.io()) {
            //优先从缓存中读取
            val lastDevice = RemoteRegistry.lastDevice().receive()
            // An empty id ends this coroutine, so the state stays Preparing until the user starts
            // a search.
            if (lastDevice.id.isEmpty()) {
                return@launch
            }

            // Connecting is shown before the link check so the UI displays the cached name at
            // once.
            connectState.value = ConnectState.Connecting
            deviceName.value = lastDevice.name
            // Reconnect is skipped while an attempt is already Connected or Connecting, so a
            // running connection is not restarted.
            if (DeviceManager.getConnectEvent().value !is ConnectEvent.Connected
                && DeviceManager.getConnectEvent().value !is ConnectEvent.Connecting) {
                // 未连接时重新连接
                DeviceManager.reconnect()
            }

            // The flow exposes a current value, so a device that is already Connected passes the
            // filter at once and goes straight to navigation.
            val result = DeviceManager.getConnectEvent()
                .filter { it is ConnectEvent.Connected || it is ConnectEvent.Failed }
                .first()
            if (result is ConnectEvent.Failed) {
                connectState.value = ConnectState.Failed
                errorMessage.value = result.message
                return@launch
            }

            // With no argument this goes to Home.
            navigateToRoute()
        }
    }

    /** 检查附近设备权限，及引导用户获取 */
    private suspend fun checkNearbyPermission(): Boolean {
        // Not needed counts as passed: the flow goes on to the Bluetooth check without prompting
        // again.
        if (!PermissionChecker.needsBluetoothPermission()) return true
        // Suspends until a dialog button is pressed: confirm resumes with true, cancel with false.
        val agree = suspendCancellableCoroutine<Boolean> {
            UiViewModelManager.showDialog(
                ConfirmDialogBuilder(
                    title = resolveString(Res.string.tips),
                    message = formatString(Res.string.nearbyPermissionMessage, resolveString(Res.string.appName)),
                    confirmText = resolveString(Res.string.confirm),
                    cancelText = resolveString(Res.string.cancel),
                    onConfirm = { it.resume(true) },
                    onCancel = { it.resume(false) }
                )
            )
        }
        // If the user declines, the system request is never made.
        if (!agree) {
            UiViewModelManager.showToast(loadString(Res.string.permissionDenied))
            return false
        }

        // The usage notice is shown while the system permission prompt is pending.
        UiViewModelManager.showNotify(NotifyType.Success, loadString(Res.string.nearbyPermissionUsage), 10000)

        // 申请权限
        val granted = PermissionChecker.awaitBluetoothResult()

        // Issued once the request resolves, whatever its result.
        UiViewModelManager.showNotify(NotifyType.Success, "", 1)
        if (granted) return true

        // 未获得权限，询问是否前往设置
        val openSettings = suspendCancellableCoroutine<Boolean> {
            UiViewModelManager.showDialog(
                ConfirmDialogBuilder(
                    title = resolveString(Res.string.tips),
                    message = resolveString(Res.string.nearbyPermissionSettings),
                    confirmText = resolveString(Res.string.confirm),
                    cancelText = resolveString(Res.string.cancel),
                    onConfirm = { it.resume(true) },
                    onCancel = { it.resume(false) }
                )
            )
        }
        // Even when settings are opened the result is false, so the user must start the search
        // again after granting.
        if (openSettings) {
            AppActions.openAppSettings()
        }
        return false
    }

    /** 检查位置权限，及引导用户获取 */
    private suspend fun checkLocationPermission(): Boolean {
        // Not needed counts as passed: the flow goes on to the next check without prompting
        // again.
        if (!PermissionChecker.needsLocationPermission()) return true
        // Same sequence as the nearby check: explain, request, then offer settings on refusal.
        val agree = suspendCancellableCoroutine<Boolean> {
            UiViewModelManager.showDialog(
                ConfirmDialogBuilder(
                    title = resolveString(Res.string.tips),
                    message = formatString(Res.string.locationPermissionMessage, resolveString(Res.string.appName)),
                    confirmText = resolveString(Res.string.confirm),
                    cancelText = resolveString(Res.string.cancel),
                    onConfirm = { it.resume(true) },
                    onCancel = { it.resume(false) }
                )
            )
        }
        // Declining here also stops startSearch before the nearby check.
        if (!agree) {
            UiViewModelManager.showToast(loadString(Res.string.permissionDenied))
            return false
        }

        UiViewModelManager.showNotify(NotifyType.Success, loadString(Res.string.locationPermissionUsage), 10000)

        // 申请权限
        val granted = PermissionChecker.awaitLocationResult()

        UiViewModelManager.showNotify(NotifyType.Success, "", 1)
        // If the permission is refused, the user is asked whether to open settings.
        if (granted) return true

        // 未获得权限，询问是否前往设置
        val openSettings = suspendCancellableCoroutine<Boolean> {
            UiViewModelManager.showDialog(
                ConfirmDialogBuilder(
                    title = resolveString(Res.string.tips),
                    message = resolveString(Res.string.locationPermissionSettings),
                    confirmText = resolveString(Res.string.confirm),
                    cancelText = resolveString(Res.string.cancel),
                    onConfirm = { it.resume(true) },
                    onCancel = { it.resume(false) }
                )
            )
        }
        if (openSettings) {
            AppActions.openAppSettings()
        }
        return false
    }

    /** 连接设备 */
    internal suspend fun connectDevice(device: DeviceInfo2) {
        // Called once the user picks a scanned device; it waits for the link to succeed or fail.
        DeviceManager.connect(device)
        // 等待连接流程
        val result = DeviceManager.getConnectEvent()
            .filter { it is ConnectEvent.Connected || it is ConnectEvent.Failed }
            .first()
        // On failure, neither busy nor navigation changes.
        if (result is ConnectEvent.Failed) {
            connectState.value = ConnectState.Failed
            errorMessage.value = result.message
            return
        }
        // Marks the start of the device reads that follow the connection.
        busy.value = true

        // 读取设备信息
        if (ResetService.readDeviceInfo() == null) {
            // 读取设备信息失败
            connectState.value = ConnectState.Failed
            // A null from readDeviceInfo stops the flow before the lock-PIN check.
            errorMessage.value = loadString(Res.string.readDeviceFailed)
            return
        }
        // 检查设备是否已初始化
        val isInitialized = ResetService.hasLockPin()
        // A null is treated like initialised: true or null syncs and goes Home, and only false
        // leads to the factory restore below.
        if (isInitialized == null || isInitialized) {
            DeviceStatusRepository.sync()
            navigateToRoute()
            return
        }

        // The stored lock PIN is cleared before the restore, so it does not outlive the device's
        // reset.
        RemoteRegistry.clearLockPin()
        // A false result leaves the device uninitialised and the screen failed.
        if (!ResetService.restoreFactory()) {
            // 初始化设备失败
            connectState.value = ConnectState.Failed
            errorMessage.value = loadString(Res.string.initDeviceFailed)
            return
        }
        // Syncs after the restore so the repository reflects the reset device before the PIN
        // screen opens.
        DeviceStatusRepository.sync()

        // 跳转修改锁定密码
        navigateToRoute(Routes.DeviceModifyLockPin(true))
    }

    /** 断开所有设备 */
    fun disconnectAll() {
        // Disconnects first, then clears the cached status so nothing stale is shown.
        DeviceManager.disconnect()
        DeviceStatusRepository.clear()
        // Back to Home when it lies under this screen, else to Welcome alone.
        RouteNavigation(Routes.Welcome)()
    }

    /** 重置 */
    fun reset() {
        // Only the state is reset; deviceName and errorMessage keep their last values.
        DeviceManager.stop()
        // Preparing is the state from which startSearch can run again.
        connectState.value = ConnectState.Preparing
    }

    /** 跳转 */
    private suspend fun navigateToRoute(route: Route = Routes.Home) {
        // The success toast is always shown before navigation, for Home and for the lock-PIN
        // route.
        UiViewModelManager.showSuccessToast(loadString(Res.string.connectSuccess))
        // Callers run on the io or default dispatcher, so navigation is switched to the main
        // dispatcher.
        withContext(DispatcherProvider.main()) {
            NavigationController.navigate(route)
        }
    }

    /** 检查权限与蓝牙后搜索设备，失败时显示提示对话框 */
    fun startSearch() {
        // Each call launches a new coroutine on the default dispatcher.
        viewModelScope.launch(DispatcherProvider.default()) {
            // Location is checked before nearby; a false from either ends the search, and its
            // dialogs have already told the user why.
            if (!checkLocationPermission()) return@launch
            if (!checkNearbyPermission()) return@launch
            // 检查是否已开启蓝牙
            val bluetooth = Bluetooth.controller()
            // When Bluetooth is off, enabling is requested and the search is not started; the user
            // must call startSearch again.
            if (!bluetooth.isEnabled.value) {
                bluetooth.requestEnable()
                return@launch
            }
            // Setting Searching also switches scanState to Searching, which lets found devices be
            // offered.
            connectState.value = ConnectState.Searching
            DeviceManager.startScan()
            // Waits only for Connecting or Failed, because the rest of the connection is followed
            // by connectDevice.
            val result = DeviceManager.getConnectEvent()
                .filter { it is ConnectEvent.Connecting || it is ConnectEvent.Failed }
                .first()
            when (result) {
                is ConnectEvent.Failed -> {
                    // Preparing lets the user retry, and the dialog shows the failure-reason label
                    // followed by the event message.
                    connectState.value = ConnectState.Preparing
                    UiViewModelManager.showDialog(
                        TipsDialogBuilder(
                            title = loadString(Res.string.connectFailed),
                            message = loadString(Res.string.failureReason) + "\uff01" + result.message,
                            type = TipsDialogBuilder.Type.Danger,
                            confirmText = loadString(Res.string.confirm)
                        )
                    )
                }
                is ConnectEvent.Connecting -> {
                    // The name comes from the device in the Connecting event.
                    deviceName.value = result.device.name ?: ""
                    // Clears busy from any earlier attempt before the new connection proceeds.
                    busy.value = false
                    connectState.value = ConnectState.Connecting
                }
                else -> connectState.value = ConnectState.Preparing
            }
        }
    }

    override fun onCleared() {
        // Stops DeviceManager before the base class finishes clearing.
        DeviceManager.stop()
        super.onCleared()
    }
}
