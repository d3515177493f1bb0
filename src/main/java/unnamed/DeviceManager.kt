/*
 * A singleton drives device scanning and connecting on coroutines and publishes each step through
 * uiState. startScanning waits for a remembered address, then collects scanned devices with that
 * address and connects to each match with autoConnect set. rescan collects devices whose address
 * is not in deviceAddresses and emits each address once into events. Each entry point cancels the
 * running jobs before launching its own, so at most one scan job and one connect job are tracked
 * at a time. reset cancels both jobs, clears the seen set and returns uiState to Idle.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

object DeviceManager {
    /**
     * The SupervisorJob keeps one failing child from cancelling the scope and its other jobs.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    val uiState = MutableStateFlow<ConnectEvent>(ConnectEvent.Idle)

    /**
     * Filled only by rememberDevice and read by isRemembered and by the rescan filter.
     */
    private val deviceAddresses = mutableSetOf<String>()

    /**
     * Cleared by rescan and reset, so duplicates are suppressed within one scan session only.
     */
    private val seenAddresses: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * With replay of 1, a new collector receives the most recently found device at once.
     */
    val events = MutableSharedFlow<BleDevice>(replay = 1)

    val scanning = MutableStateFlow(true)

    private var scanJob: Job? = null
    private var connectJob: Job? = null

    fun connect(device: BleDevice, autoConnect: Boolean = false) {
        uiState.value = ConnectEvent.Connect(device)
        scanJob?.cancel()
        scanJob = null
        connectJob?.cancel()
        // The previous connect job is cancelled just above, so a second call replaces the first
        // attempt instead of running beside it.
        connectJob = scope.launch {
            try {
                if (!StatusRepository.connectDevice(device)) {
                    throw Exception("连接失败！")
                }
                // The connected device is remembered, so the next start reconnects to it.
                RemoteRegistry.secondary.send(AppSettings(device.address, device.name ?: ""))
                if (autoConnect) AsyncActions.requestSync()
                scanning.value = true
                uiState.value = ConnectEvent.Connected
            } catch (e: Throwable) {
                // Cancellation from reset or from a newer call is not shown as a failure.
                if (e !is CancellationException)
                    uiState.value = ConnectEvent.Fail(e.message ?: "连接出错！")
            }
        }
    }

    fun startScanning() {
        uiState.value = ConnectEvent.Scan
        scanJob?.cancel()
        connectJob?.cancel()
        connectJob = null
        scanJob = scope.launch {
            // receive suspends until a remembered value arrives, and the destructuring takes its
            // first component as the address to match.
            val (address) = RemoteRegistry.observeRememberDevice().receive()
            try {
                // Reconnect as soon as the remembered device shows up
                StatusRepository.observeScannedDevices().filter { device ->
                    device.address == address
                }.collect(ScanDeviceCollector)
            } catch (e: Throwable) {
                if (e !is CancellationException)
                    uiState.value = ConnectEvent.Fail(e.message ?: "扫描出错！")
            }
        }
    }

    fun stopScanning() {
        scanning.value = false
    }

    private object ScanDeviceCollector: FlowCollector<BleDevice> {
        override suspend fun emit(value: BleDevice) {
            // Each match starts connect in its own coroutine, and connect then cancels this scan
            // job.
            scope.launch {
                connect(value, true)
            }
        }
    }

    fun rememberDevice(device: BleDevice) {
        deviceAddresses += device.address
    }

    fun isRemembered(device: BleDevice): Boolean {
        return device.address in deviceAddresses
    }

    fun rescan() {
        uiState.value = ConnectEvent.Scan
        scanJob?.cancel()
        connectJob?.cancel()
        connectJob = null
        // Without clearing, devices found in an earlier scan would not be emitted again.
        seenAddresses.clear()
        scanJob = scope.launch {
            try {
                StatusRepository.observeScannedDevices().filter { device ->
                    device.address !in deviceAddresses
                }.collect(SeenDeviceCollector)
            } catch (e: Throwable) {
                if (e !is CancellationException)
                    uiState.value = ConnectEvent.Fail(e.message ?: "扫描出错！")
            }
        }
    }

    private object SeenDeviceCollector: FlowCollector<BleDevice> {
        override suspend fun emit(value: BleDevice) {
            // Emit each device only the first time it is seen
            if (seenAddresses.add(value.address)) {
                events.emit(value)
            }
        }
    }

    fun getInstance() = this

    /**
     * Both getters return the same uiState as a read-only StateFlow.
     */
    fun getConnectEvent(): StateFlow<ConnectEvent> = uiState

    fun getEvents(): StateFlow<ConnectEvent> = uiState

    /** Scans for devices not connected yet; each new one comes out of [events]. */
    fun startScan() = rescan()

    /** Connects again to the remembered device as soon as a scan finds it. */
    fun reconnect() = startScanning()

    fun stop() = reset()

    /** Stops scanning and connecting and closes the link. */
    fun disconnect() {
        // The flag is set before the jobs are cancelled and the link is cleared.
        DeviceManager2.isManualDisconnect.value = true
        reset()
        BleConnector.clear()
    }

    fun getConnectedDevices() = BleConnector.wireList

    fun reset() {
        scanJob?.cancel()
        scanJob = null
        connectJob?.cancel()
        connectJob = null
        seenAddresses.clear()
        uiState.value = ConnectEvent.Idle
    }
}
