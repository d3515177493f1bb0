package unnamed

/** Devices the user declined in the confirm sheet; they are not offered again while the app runs. */
object IgnoredDevices {
    private val addresses = mutableSetOf<String>()

    @Synchronized
    fun ignore(device: DeviceInfo2) {
        addresses += device.address
    }

    @Synchronized
    fun isIgnored(device: DeviceInfo2): Boolean = device.address in addresses
}
