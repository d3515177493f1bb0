package unnamed

/**
 * Which devices the app talks to: the scan's name filter and, when known in advance, the
 * service/characteristic UUIDs. With no preset UUIDs the connector picks, from the discovered
 * services, the last one that has a NOTIFY and a WRITE characteristic.
 */
class DeviceProfile(
    private val namePrefixes: List<String>,
    private val preset: NotifySettingInfo = NotifySettingInfo(),
) {
    fun matchesName(name: String, ignoreCase: Boolean): Boolean =
        namePrefixes.any { name.startsWith(it, ignoreCase) }

    /** A fresh copy each time, since the connector fills it in place. */
    fun connectionSettings(): NotifySettingInfo = preset.copy()

    companion object {
        /** BeiDou terminals advertise names beginning with "BD". */
        val DEFAULT = DeviceProfile(listOf("BD"))
    }
}
