package unnamed

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import java.util.UUID
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout

/**
 * One GATT connection to a device. Each operation is started on [gatt] and completes with the
 * matching event that GattEventCallback emits for this gatt; an operation with no answer within
 * [timeoutMs] throws.
 */
class GattSession(private val gatt: BluetoothGatt, private val timeoutMs: Long = 10_000L) {
    private val events: Flow<GattEvent> = GattEventCallback.eventChannel.filter { it.gatt == gatt }

    /** Bytes the device sends on a notifying characteristic. */
    val notifications: Flow<GattEvent.CharacteristicChanged> = events.filterIsInstance()

    /** True on connect, false on disconnect. */
    val connectionState: Flow<Boolean> = events.filterIsInstance<GattEvent.ConnectionStateChange>()
        .map { it.newState == BluetoothProfile.STATE_CONNECTED }

    /** Starts [action] with the listener already subscribed, then waits for the first [T] that [accept]s. */
    private suspend inline fun <reified T : GattEvent> request(
        crossinline accept: (T) -> Boolean = { true },
        crossinline action: () -> Boolean,
    ): T = coroutineScope {
        val answer = async(start = CoroutineStart.UNDISPATCHED) {
            events.filterIsInstance<T>().first { accept(it) }
        }
        if (!action()) {
            answer.cancel()
            throw IllegalStateException("GATT request refused: ${T::class.simpleName}")
        }
        withTimeout(timeoutMs) { answer.await() }
    }

    suspend fun discoverServices(): List<BleService> {
        val event = request<GattEvent.ServicesDiscovered> { gatt.discoverServices() }
        check(event.status == BluetoothGatt.GATT_SUCCESS) { "service discovery failed: status ${event.status}" }
        return gatt.services.map { BleService.of(it) }
    }

    /** Asks for [mtu] and gives the bytes one write may carry (the ATT payload, MTU - 3). */
    suspend fun requestMtu(mtu: Int = 247): Int {
        val event = request<GattEvent.MtuChanged> { gatt.requestMtu(mtu) }
        return if (event.status == BluetoothGatt.GATT_SUCCESS) event.mtu - 3 else DEFAULT_PAYLOAD
    }

    suspend fun setNotify(characteristic: BleGattCharacteristic, enable: Boolean) {
        val c = characteristic.obj as BluetoothGattCharacteristic
        check(gatt.setCharacteristicNotification(c, enable)) { "notify refused: ${characteristic.uuid}" }
        val descriptor = c.getDescriptor(CLIENT_CONFIG) ?: return
        val value = if (enable) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        request<GattEvent.DescriptorWrite>({ it.descriptor == descriptor }) {
            descriptor.writeDescriptorCompat(gatt, value)
            true
        }
    }

    suspend fun write(characteristic: BleGattCharacteristic, bytes: ByteArray) {
        val c = characteristic.obj as BluetoothGattCharacteristic
        val type = if (CharacteristicProperty.WRITE in characteristic.properties) BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        else BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        val event = request<GattEvent.CharacteristicWrite>({ it.characteristic == c }) {
            c.writeCharacteristicCompat(gatt, bytes, type)
            true
        }
        check(event.status == BluetoothGatt.GATT_SUCCESS) { "write failed: status ${event.status}" }
    }

    fun close() {
        gatt.disconnect()
        gatt.close()
    }

    companion object {
        /** Client Characteristic Configuration descriptor, where notifications are switched on. */
        val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val DEFAULT_PAYLOAD = 20
    }
}
