package unnamed

/** Whether a terminal is linked over BLE, as the screens and the device status read it. */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
}
