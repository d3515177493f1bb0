package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Makes the phone-side BLE link (ConnectDeviceState) for the connector. */
object DeviceManager2 {
    fun create(): ConnectDeviceState = ConnectDeviceState()

    fun getInstance() = this

    fun connectDeviceState() = this

    /** True after the user closed the link on purpose; the status bar then opens the connect page. */
    val isManualDisconnect = MutableStateFlow(false)

    val isConnected: StateFlow<Boolean> by lazy {
        DeviceStatusRepository.connectionState.map { it == ConnectionState.CONNECTED }
            .stateIn(ScopeFactory.create(DispatcherProvider.background()), SharingStarted.Eagerly, false)
    }

    /** Connects again to the remembered device. */
    fun connectDevice() {
        isManualDisconnect.value = false
        DeviceManager.reconnect()
    }

    fun connect() = connectDevice()
}
