package unnamed

object BleConnector : WireManager("BLE") {

    val instance: BleConnector get() = this

    private val _connectState =
        DeviceManager2.create()
    val connectState: ConnectDeviceState
        get() = _connectState
    val scanResults
        get() = _connectState.flow()

    /** The device of the latest connect attempt. */
    var device: BleDevice? = null
        private set

    /** The hub name the connectors' sessions report under. */
    fun hubName(): String = name

    fun connectedDevicesFlow() = wires

    fun updateConnector(device: BleDevice) {
        this.device = device
    }

    fun setAndListenWire(connector: Connector) = addWire(connector)

    fun remove(connector: Connector) = removeWire(connector)

    /** Drops every session; the next connect starts afresh. */
    fun refresh() = clear()

    /**
     * Any thrown error other than cancellation is logged and gives false. The connector is recorded before connecting,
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
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLogger.instance().errMessage { "connect error: $e" }
            false
        }
    }
}
