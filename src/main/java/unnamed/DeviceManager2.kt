package unnamed

/** Makes the phone-side BLE link (ConnectDeviceState) for the connector. */
object DeviceManager2 {
    fun create(): ConnectDeviceState = ConnectDeviceState()
}
