package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * 页面头部显示的设备信息：当前设备的名称 (记住的设备) 与序列号 (BDVER)
 */
object DeviceStore {
    data class CoinInfo(val name: String = "", val sn: String = "")

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val state: StateFlow<CoinInfo> = combine(
        RemoteRegistry.secondary.flow(),
        DeviceStatusRepository.versionInfo,
    ) { device, version -> CoinInfo(device.name, version.sn) }
        .stateIn(scope, SharingStarted.Eagerly, CoinInfo())

    fun flow(): StateFlow<CoinInfo> = state
}
