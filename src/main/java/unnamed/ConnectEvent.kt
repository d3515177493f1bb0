package unnamed

/**
 * What the device manager is doing with the BLE link. DeviceManager names the start of a connect
 * [Connect] and a failure [Fail]; the connect screen reads the same events as [Connecting] and
 * [Failed].
 */
sealed interface ConnectEvent {
    data object Idle : ConnectEvent
    data object Scan : ConnectEvent
    data class Connecting(val device: BleDevice) : ConnectEvent
    data object Connected : ConnectEvent
    data class Failed(val message: String) : ConnectEvent

    /** Events the connect screen's flows drop. */
    data object Ignored : ConnectEvent
    data object Transient : ConnectEvent
    data object Suppressed : ConnectEvent

    typealias Connect = Connecting
    typealias Fail = Failed
}
