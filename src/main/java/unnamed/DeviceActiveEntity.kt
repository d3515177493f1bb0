/*
 * Room table row storing one timestamp per device, keyed by deviceId.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device_active_table")
data class DeviceActiveEntity(
    @PrimaryKey
    val deviceId: String,
    val timestamp: Long
)
