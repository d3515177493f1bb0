package unnamed

object BleConnector : WireManager("BLE") {

    private val _scope =
        DeviceManager2.create()
    val connectState: ConnectDeviceState
        get() = _scope
    val stateFlow
        get() = _scope.flow()

    /**
     * Any thrown error is logged and gives false. The connector is recorded before connecting,
     * even if connecting fails.
     */
    suspend fun connect(connector: Connector): Boolean {
        return try {
            updateConnector(connector.device())
            val res = connector.connect()
            if (res) {
                setAndListenWire(connector)
            }
            res
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLogger.instance().errMessage { "connect error: $e" }
            false
        }
    }
}
