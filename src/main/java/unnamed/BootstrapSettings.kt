package unnamed

/**
 * The device and link defaults [Bootstrap] holds: the card number it starts with, and the address,
 * frequency channel and switch of its network link.
 */
data class DeviceConfig(val cardNumber: String)

data class NetworkSettings(val address: String, val channel: Channel2, val enabled: Boolean)
