package unnamed

import kotlinx.serialization.Serializable

/**
 * The remembered device: its Bluetooth address and its name. An empty id means no device is
 * remembered.
 */
@Serializable
data class AppSettings(
    val id: String = "",
    val name: String = "",
)
