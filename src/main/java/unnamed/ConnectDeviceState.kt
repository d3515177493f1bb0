package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import com.dradebex.cim.CimApplication
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Scan results from the phone's Bluetooth LE scanner are named so by their readers. */
typealias DeviceInfo2 = BleDevice

/**
 * The phone's side of the BLE link: scans for devices and opens GATT sessions to them.
 */
class ConnectDeviceState(private val context: () -> Context = { CimApplication.getContext() }) {
    private val adapter
        get() = context().getSystemService(BluetoothManager::class.java)!!.adapter

    /** Devices seen by an LE scan that runs while the flow is collected. */
    @Suppress("MissingPermission")
    fun flow(): Flow<DeviceInfo2> = callbackFlow {
        val scanner = adapter.bluetoothLeScanner
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                trySend(BleDevice(result.device.name, result.device.address, result.rssi, result.device))
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                results.forEach { onScanResult(0, it) }
            }

            override fun onScanFailed(errorCode: Int) {
                close(IllegalStateException("scan failed: $errorCode"))
            }
        }
        scanner.startScan(callback)
        awaitClose { scanner.stopScan(callback) }
    }

    /** Connects to [device] and gives the session once the link is up; throws when it does not come up. */
    @Suppress("MissingPermission")
    suspend fun connect(device: BleDevice, timeoutMs: Long = 15_000L): GattSession = coroutineScope {
        val remote = device.obj as? BluetoothDevice ?: adapter.getRemoteDevice(device.address)
        // Listening starts before connectGatt, so an answer that comes at once is not missed.
        val answer = async(start = CoroutineStart.UNDISPATCHED) {
            GattEventCallback.eventChannel.filterIsInstance<GattEvent.ConnectionStateChange>()
                .first { it.gatt.device.address == remote.address }
        }
        val gatt = remote.connectGatt(context(), false, GattEventCallback, BluetoothDevice.TRANSPORT_LE)
        val event = runCatching { withTimeout(timeoutMs) { answer.await() } }.getOrNull()
        if (event == null || event.status != BluetoothGatt.GATT_SUCCESS || event.newState != BluetoothProfile.STATE_CONNECTED) {
            gatt.close()
            throw IllegalStateException("connect to ${device.address} failed: $event")
        }
        GattSession(gatt)
    }
}
