package unnamed

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService

/** A GATT service of a connected device, with its characteristics. */
data class BleService(val uuid: String, val characteristics: List<BleGattCharacteristic>) {
    companion object {
        fun of(service: BluetoothGattService) = BleService(
            service.uuidString,
            service.characteristics.map { c ->
                BleGattCharacteristic(c.uuidString, service.uuidString, propertiesOf(c.properties), c)
            }
        )

        private fun propertiesOf(bits: Int): Set<CharacteristicProperty> = buildSet {
            if (bits and BluetoothGattCharacteristic.PROPERTY_READ != 0) add(CharacteristicProperty.READ)
            if (bits and BluetoothGattCharacteristic.PROPERTY_WRITE != 0) add(CharacteristicProperty.WRITE)
            if (bits and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0) add(CharacteristicProperty.WRITE_NO_RESPONSE)
            if (bits and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) add(CharacteristicProperty.NOTIFY)
            if (bits and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0) add(CharacteristicProperty.INDICATE)
        }
    }
}
