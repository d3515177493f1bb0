/*
 * Models Bluetooth GATT activity as one sealed hierarchy, so a when over GattEvent can cover each
 * kind without an else branch. Every subclass overrides gatt with its own constructor value and
 * also passes it up to the base, and five of the seven kinds carry an integer status.
 */
package unnamed

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

sealed class GattEvent(open val gatt: BluetoothGatt) {
        data class ConnectionStateChange
        constructor(
                override val gatt: BluetoothGatt,
                val status: Int,
                val newState: Int
        ) : GattEvent(gatt)

        data class ServicesDiscovered
        constructor(
                override val gatt: BluetoothGatt,
                val status: Int
        ) : GattEvent(gatt)

        data class MtuChanged
        constructor(
                override val gatt: BluetoothGatt,
                val mtu: Int,
                val status: Int
        ) : GattEvent(gatt)

        data class DescriptorWrite
        constructor(
                override val gatt: BluetoothGatt,
                val descriptor: BluetoothGattDescriptor,
                val status: Int
        ) : GattEvent(gatt)

        /**
         * A plain class, not a data class, so equality is by instance and there is no copy; it
         * carries the bytes and no status.
         */
        class WriteCharacteristic(
                override val gatt: BluetoothGatt,
                val characteristic: BluetoothGattCharacteristic,
                val value: ByteArray
        ) : GattEvent(gatt)


        /**
         * The trailing comma in the parameter list is allowed by Kotlin and has no effect.
         */
        data class CharacteristicWrite
        constructor(
                override val gatt: BluetoothGatt,
                val characteristic: BluetoothGattCharacteristic,
                val status: Int,
        ) : GattEvent(gatt)

        /** A notification from the device: the bytes of one characteristic change. */
        class CharacteristicChanged(
                override val gatt: BluetoothGatt,
                val characteristic: BluetoothGattCharacteristic,
                val bytes: ByteArray
        ) : GattEvent(gatt)
}
