/*
 * Turns platform GATT callbacks into GattEvent values on one shared flow: each override logs a
 * description of the callback, then pushes a matching event into eventChannel for collectors to
 * read. The hex-format API used to print characteristic values needs the file-level opt-in.
 * Overrides with nullable parameters return before logging or emitting when the gatt,
 * characteristic or descriptor is null, so such callbacks produce no event.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package unnamed

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.text.HexFormat
import kotlin.text.toHexString

internal object GattEventCallback : BluetoothGattCallback() {
    /**
     * With replay at its default of zero and an unbounded extra buffer, tryEmit never has to
     * suspend while collectors are subscribed; when no one is subscribed, emitted events are
     * dropped rather than stored.
     */
    val eventChannel = MutableSharedFlow<GattEvent>(extraBufferCapacity = Int.MAX_VALUE)

    private fun describeConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
        "[BluetoothGattCallback.onConnectionStateChange] " +
                "device: ${gatt.device.name}, " +
                "status: $status, " +
                "newState: $newState"

    private fun describeServicesDiscovered(gatt: BluetoothGatt, status: Int) =
        "[BluetoothGattCallback.onServicesDiscovered] " +
                "device: ${gatt.device.name}, " +
                "status: $status"

    private fun describeMtuChange(gatt: BluetoothGatt, mtu: Int, status: Int) =
        "[BluetoothGattCallback.onMtuChanged] " +
                "device: ${gatt.device.name}, " +
                "mtu: $mtu, " +
                "status: $status"

    private fun describeCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int,
    ) = "[BluetoothGattCallback.onCharacteristicWrite] " +
            "device: ${gatt.device.name}, " +
            "characteristic: ${characteristic.uuid}, " +
            "status: $status"

    /**
     * Prints the value in upper-case hex with two digits per byte, so the bytes 0x0A and 0xFF read
     * as 0AFF.
     */
    private fun describeCharacteristicChange(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
    ) = "[BluetoothGattCallback.onCharacteristicChanged] " +
            "device: ${gatt.device.name}, " +
            "characteristic: ${characteristic.uuid}, " +
            "value: ${value.toHexString(HexFormat.UpperCase)}"

    /**
     * Reads the value from the characteristic itself, for the overload that receives no separate
     * value array.
     */
    private fun describeCharacteristicChangeValue(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
    ) = "[BluetoothGattCallback.onCharacteristicChanged] " +
            "device: ${gatt.device.name}, " +
            "characteristic: ${characteristic.uuid}, " +
            "value: ${characteristic.value.toHexString(HexFormat.UpperCase)}"

    private fun describeDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int,
    ) = "[BluetoothGattCallback.onDescriptorWrite] " +
            "device: ${gatt.device.name}, " +
            "descriptor: ${descriptor.uuid}, " +
            "status: $status"

    /**
     * The platform calls this two-argument form on older API levels; the value is read from the
     * characteristic at the moment of the callback.
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
    ) {
        if (gatt == null || characteristic == null) return
        // The description is built inside the logger's block rather than passed as a ready string,
        // so the formatting runs only if the logger invokes the block.
        Logger.get().debug {
            describeCharacteristicChangeValue(gatt, characteristic)
        }
        eventChannel.tryEmit(
            GattEvent.CharacteristicChanged(gatt, characteristic, characteristic.value)
        )
    }

    /**
     * On newer API levels the platform passes the value directly and declares the parameters
     * non-null, so no null check is needed here.
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
    ) {
        Logger.get().debug {
            describeCharacteristicChange(gatt, characteristic, value)
        }
        eventChannel.tryEmit(GattEvent.CharacteristicChanged(gatt, characteristic, value))
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        if (gatt == null) return
        Logger.get().debug {
            describeConnectionStateChange(gatt, status, newState)
        }
        // status and newState are forwarded unchanged; interpreting them is left to whoever
        // collects the event.
        eventChannel.tryEmit(GattEvent.ConnectionStateChange(gatt, status, newState))
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        if (gatt == null) return
        Logger.get().debug {
            describeServicesDiscovered(gatt, status)
        }
        eventChannel.tryEmit(GattEvent.ServicesDiscovered(gatt, status))
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int,
    ) {
        if (gatt == null || characteristic == null) return
        Logger.get().debug {
            describeCharacteristicWrite(gatt, characteristic, status)
        }
        eventChannel.tryEmit(GattEvent.CharacteristicWrite(gatt, characteristic, status))
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int,
    ) {
        if (gatt == null || descriptor == null) return
        Logger.get().debug {
            describeDescriptorWrite(gatt, descriptor, status)
        }
        eventChannel.tryEmit(GattEvent.DescriptorWrite(gatt, descriptor, status))
    }

    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        if (gatt == null) return
        Logger.get().debug {
            describeMtuChange(gatt, mtu, status)
        }
        // The MTU is forwarded even when status reports a failure, so consumers must check status
        // before relying on mtu.
        eventChannel.tryEmit(GattEvent.MtuChanged(gatt, mtu, status))
    }
}
