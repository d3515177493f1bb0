package unnamed

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

/**
 * Sealed, so a when over GattEvent must cover every subtype listed here.
 */
sealed class GattEvent(open val gatt: BluetoothGatt) {
        /**
         * Fields follow BluetoothGattCallback.onConnectionStateChange order: status, then
         * newState.
         */
        data class OnConnectionStateChange
        constructor(
                override val gatt: BluetoothGatt,
                val status: Int,
                val newState: Int
        ) : GattEvent(gatt)

        data class OnServicesDiscovered
        constructor(
                override val gatt: BluetoothGatt,
                val status: Int
        ) : GattEvent(gatt)

        /**
         * Here mtu comes before status, as in onMtuChanged.
         */
        data class OnMtuChanged
        constructor(
                override val gatt: BluetoothGatt,
                val mtu: Int,
                val status: Int
        ) : GattEvent(gatt)

        data class OnDescriptorWrite
        constructor(
                override val gatt: BluetoothGatt,
                val descriptor: BluetoothGattDescriptor,
                val status: Int
        ) : GattEvent(gatt)

        /**
         * Not a data class, so equals is identity and two writes of equal bytes stay distinct
         * events.
         */
        class WriteCharacteristic(
                override val gatt: BluetoothGatt,
                val characteristic: BluetoothGattCharacteristic,
                val value: ByteArray
        ) : GattEvent(gatt)


        data class OnCharacteristicWrite
        constructor(
                override val gatt: BluetoothGatt,
                val characteristic: BluetoothGattCharacteristic,
                val status: Int,
        ) : GattEvent(gatt)

}
