package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The phone's Bluetooth as BLEStatusReceiver sees it. */
enum class BluetoothStatus {
    DISABLE,
    DISCONNECT,
    CONNECTED,
}

/** The latest [BluetoothStatus], kept up to date by BLEStatusReceiver's adapter broadcasts. */
object BluetoothStore {
    private val statusData = MutableStateFlow(BluetoothStatus.DISABLE)

    fun getStatusData() = statusData
}
