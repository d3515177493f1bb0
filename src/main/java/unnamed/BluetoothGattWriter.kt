/*
 * Writes characteristic and descriptor values through whichever BluetoothGatt API the running
 * Android release offers. On API 33 and later it uses the overloads that take the payload as an
 * argument; below that it uses the deprecated calls that send a value stored on the object. Also
 * exposes UUIDs as strings.
 */
package unnamed

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Build

internal fun BluetoothGattCharacteristic.writeCharacteristicCompat(
    gatt: BluetoothGatt,
    payload: ByteArray,
    writeType: Int,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        gatt.writeCharacteristic(this, payload, writeType)
        return
    }

    writeCharacteristicLegacy(gatt, payload, writeType)
}

internal fun BluetoothGattDescriptor.writeDescriptorCompat(
    gatt: BluetoothGatt,
    payload: ByteArray,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        gatt.writeDescriptor(this, payload)
        return
    }

    writeDescriptorLegacy(gatt, payload)
}

internal val BluetoothGattCharacteristic.uuidString: String
    get() = uuid.toString()

internal val BluetoothGattService.uuidString: String
    get() = uuid.toString()

@Suppress("DEPRECATION")
private fun BluetoothGattCharacteristic.writeCharacteristicLegacy(
    gatt: BluetoothGatt,
    payload: ByteArray,
    writeType: Int,
) {
    // Both fields must be set before the write, because the deprecated call sends whatever write
    // type and value the characteristic holds at that moment; this changes the shared
    // characteristic object.
    this.writeType = writeType
    value = payload
    gatt.writeCharacteristic(this)
}

@Suppress("DEPRECATION")
private fun BluetoothGattDescriptor.writeDescriptorLegacy(
    gatt: BluetoothGatt,
    payload: ByteArray,
) {
    value = payload
    gatt.writeDescriptor(this)
}
