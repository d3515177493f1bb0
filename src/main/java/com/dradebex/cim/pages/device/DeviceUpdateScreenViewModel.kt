/*
 * Drives a device firmware update screen. messageState turns the pending update from UpdateManager
 * into a label, and status and progressState report how the update is going. The init collector
 * and startUpdate both clear the pending update once the device version reaches the target.
 * startUpdate downloads the firmware, writes it while reporting progress, then waits for the
 * connection to drop before marking success.
 */
package com.dradebex.cim.pages.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AppResources.StringResources
import unnamed.ConnectionState
import unnamed.DeviceStatusRepository
import unnamed.UpdateManager
import unnamed.DeviceUpdateStatus as UpdateStatus
import unnamed.deviceUpdateDownloadFailed
import unnamed.deviceUpdateDownloadingFirmware
import unnamed.format

class DeviceUpdateScreenViewModel : ViewModel() {

    /**
     * 升级提示，来自 [UpdateManager.updateState]
     */
    val messageState = UpdateManager.updateState.map {
        // For example, versionName "1.2" with versionCode 12 gives "1.2(12)"; a null update gives
        // null, so there is no prompt.
        if (it == null) null else "${it.versionName}(${it.versionCode})"
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = null,
    )

    /**
     * 升级进度
     */
    val progressState = MutableStateFlow(0f)

    /**
     * 设备配置，用于读取当前固件版本
     */
    val configState = DeviceStatusRepository.versionInfo

    /**
     * Starts at NONE. startUpdate moves it to UPDATING, then to FAILED or SUCCESS; reaching the
     * target version resets it to NONE.
     */
    val status = MutableStateFlow(UpdateStatus.NONE)

    init {
        // 设备版本达到目标版本后清除升级提示
        viewModelScope.launch {
            configState.collect {
                val updateVersion = UpdateManager.updateState.value?.versionCode ?: return@collect
                // An equal version counts as reached: device 12 against target 12 clears the
                // prompt.
                if (it.versionCode < updateVersion) return@collect
                UpdateManager.updateState.value = null
                status.value = UpdateStatus.NONE
            }
        }
    }

    /**
     * Does nothing when no update is pending.
     */
    fun startUpdate() {
        val updateState = UpdateManager.updateState.value ?: return
        val curVersion = configState.value.versionCode
        val reqVersion = updateState.versionCode
        if (curVersion >= reqVersion) {
            // 已经升级到目标版本，不需要再升级
            UpdateManager.updateState.value = null
            status.value = UpdateStatus.NONE
            return
        }
        viewModelScope.launch(context = Dispatchers.IO) {
            UiViewModelManager.showLoading(
                StringResources.deviceUpdateDownloadingFirmware.format()
            )
            val versionInfo = UpdateManager.resolveUpdate()
            // Hidden before the result is checked, so the loading indicator is also dismissed on a
            // failed download.
            UiViewModelManager.hideLoading()
            if (versionInfo == null || versionInfo.data.isEmpty()) {
                // 固件下载失败
                UiViewModelManager.showFailToast(StringResources.deviceUpdateDownloadFailed.format())
                return@launch
            }

            // Reset so a retry does not show the previous attempt's progress.
            progressState.value = 0f
            status.value = UpdateStatus.UPDATING
            val success = UpdateManager.writeFirmware(
                versionInfo,
                256
            ) { progressState.value = it }
            // 失败
            if (!success) {
                status.value = UpdateStatus.FAILED
                return@launch
            }

            // 升级已启动，等待设备断开连接（断线即代表升级成功）
            DeviceStatusRepository.connectionState.filter { it != ConnectionState.CONNECTED }.first()
            status.value = UpdateStatus.SUCCESS
        }
    }

    companion object
}
