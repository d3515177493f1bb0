/*
 * Models a closed set of event records, each holding an address and most holding a Boolean result,
 * so a when over BleEvent needs no else branch.
 */
package unnamed

sealed class BleEvent(open val address: String) {

    data class Connect(override val address: String, val result: Boolean, val obj: Any?): BleEvent(address)

    /**
     * The star-projected List leaves element types unchecked; reads yield Any?.
     */
    data class DiscoverServices(override val address: String, val services: List<*>): BleEvent(address)

    data class MtuChanged(override val address: String, val mtu: Int, val result: Boolean): BleEvent(address)

    data class Notify(override val address: String, val characteristic: BleGattCharacteristic, val enable: Boolean, val result: Boolean): BleEvent(address)

    data class Write(override val address: String, val characteristic: BleGattCharacteristic, val result: Boolean): BleEvent(address)
}
