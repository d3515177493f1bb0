/*
 * Holds the current firmware update offer for the device and turns it into package bytes for
 * writing. On creation it starts two background collectors: a disconnect clears the offer, and
 * each new distinct version code re-runs loadUpdate. resolveUpdate needs loadUpdate to have stored
 * an offer first, and writeFirmware passes the resolved bytes to StatusRepository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object UpdateManager {
    /**
     * SupervisorJob keeps one failing collector from cancelling the other or the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Non-null only while a newer server version is known; cleared on disconnect, network loss or
     * a failed lookup.
     */
    val updateState: MutableStateFlow<AppLastVersion?> = MutableStateFlow(null)

    init {
        scope.launch {
            DisconnectFilterFlow(DeviceStatusRepository.connectionState).collect(
                ClearStateCollector
            )
        }

        // distinctUntilChanged skips repeated versionCode values, so only a changed version
        // triggers a new server lookup.
        scope.launch {
            ProgressFlow(DeviceStatusRepository.versionInfo).distinctUntilChanged()
                .collect(UpdateTrigger)
        }
    }

    suspend fun loadUpdate() {
        if (!NetworkUtils.isNetworkAvailable()) {
            updateState.value = null
            return
        }

        val operator = DeviceStatusRepository.sbiInfoFlow.value
        val info = FirmwareService.fetchLatestVersion(operator.model)
        val version = DeviceStatusRepository.versionInfo.value

        // Example: a device at versionCode 5 with a nonempty serial and a server at 6 stores the
        // offer; a device at 6, or one with an empty serial, clears it.
        if (info != null && version.sn.length > 0 && version.versionCode < info.versionCode) {
            updateState.value = info
        } else {
            updateState.value = null
        }
    }

    suspend fun resolveUpdate(): DownloadFirmwareResult? {
        val latest = updateState.value ?: return null

        val version = DeviceStatusRepository.versionInfo.value
        val modelName = DeviceStatusRepository.sbiInfoFlow.value.model
        if (modelName.length == 0) {
            return null
        }

        val fullName = FirmwarePaths.buildPackageName(modelName, latest, false)
        var chosen: String = fullName
        var isPatch = false

        // A "-PUP" patch package is only tried when the device is exactly one version behind.
        if (version.versionCode == latest.versionCode - 1) {
            val patchInfo = FirmwareService.fetchLatestVersion(modelName + "-PUP")
            if (patchInfo != null && patchInfo.versionCode == latest.versionCode) {
                val patchName = FirmwarePaths.buildPackageName(modelName, patchInfo, true)
                // Reuses a patch file already on disk; a failed patch download falls back to the
                // full package.
                if (FileUtils2.exists(patchName)) {
                    chosen = patchName
                    isPatch = true
                } else {
                    val ok = FirmwareService.downloadToFile(patchInfo.url, patchName)
                    if (ok) {
                        chosen = patchName
                        isPatch = true
                    }
                }
            }
        }

        // A full package already on disk is reused; a failed full download abandons the update
        // with null.
        if (!isPatch && !FileUtils2.exists(fullName)) {
            val ok = FirmwareService.downloadToFile(latest.url, fullName)
            if (!ok) return null
        }

        return DownloadFirmwareResult(isPatch, FileUtils2.readBytes(chosen))
    }

    fun initialize() {
        MainDispatcherHolder.getHandler().post { "设备更新仓库启动" }
    }

    suspend fun writeFirmware(
        result: DownloadFirmwareResult,
        chunkSize: Int,
        onProgress: ProgressBlock?
    ): Boolean {
        return StatusRepository.writeChunks(result.data, chunkSize, result.isPatch, onProgress)
    }
}
