package unnamed

/**
 * Equality and hashing cover both the device id and the timestamp.
 */
data class DeviceActiveEntity(
    val deviceId: String,
    val timestamp: Long
)
