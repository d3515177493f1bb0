package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object UpdateManager {
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    val updateState: MutableStateFlow<AppLastVersion?> = MutableStateFlow(null)

    init {
        scope.launch {
            DisconnectFilterFlow(DeviceStatusRepository.connectionState).collect(
                ClearStateCollector
            )
        }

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
        val cfg = DeviceStatusRepository.versionInfo.value

        if (info != null && cfg.sn.length > 0 && cfg.versionCode < info.versionCode) {
            updateState.value = info
        } else {
            updateState.value = null
        }
    }

    suspend fun resolveUpdate(): DownloadFirmwareResult? {
        val p = updateState.value ?: return null

        val cfg = DeviceStatusRepository.versionInfo.value
        val modelName = DeviceStatusRepository.sbiInfoFlow.value.model
        if (modelName.length == 0) {
            return null
        }

        val fullName = FirmwarePaths.buildPackageName(modelName, p, false)
        var chosen: String = fullName
        var isPatch = false

        // A "-PUP" patch package is only tried when the device is exactly one version behind.
        if (cfg.versionCode == p.versionCode - 1) {
            val patchInfo = FirmwareService.fetchLatestVersion(modelName + "-PUP")
            if (patchInfo != null && patchInfo.versionCode == p.versionCode) {
                val patchName = FirmwarePaths.buildPackageName(modelName, patchInfo, true)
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

        if (!isPatch && !FileUtils2.exists(fullName)) {
            val ok = FirmwareService.downloadToFile(p.url, fullName)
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
