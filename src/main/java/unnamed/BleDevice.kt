/*
 * Holds one device record whose equals and hashCode cover all four fields, obj included, so two
 * records with the same address but different rssi are not equal.
 */
package unnamed

class BleDevice(val name: String?, val address: String, val rssi: Int, val obj: Any?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleDevice) return false

        if (name != other.name) return false
        if (address != other.address) return false
        if (rssi != other.rssi) return false
        if (obj != other.obj) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name hashes as 0, and each later field is folded in by multiplying by 31, using
        // the same fields that equals compares.
        var result = name?.hashCode() ?: 0
        result = 31 * result + address.hashCode()
        result = 31 * result + rssi.hashCode()
        result = 31 * result + (obj?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BleDevice(name=$name, address=$address, rssi=$rssi, obj=$obj)"
    }


}
