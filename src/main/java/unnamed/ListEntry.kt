package unnamed

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One message of a chat (message_table). [self] marks a message sent from this phone;
 * [receivedReceipt] is true once its receipt came back (always true for received ones).
 */
@Entity(
    tableName = "message_table",
    indices = [Index("address", "self", "type", "receivedReceipt")]
)
data class ListEntry(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val address: String,
    val self: Boolean,
    val timestamp: Long,
    val type: Type = Type.TEXT,
    val text: String = "",
    val receivedReceipt: Boolean = true,
    @Embedded(prefix = "loc_")
    val location: Location? = null,
    @Embedded(prefix = "voice_")
    val voice: Voice? = null,
    @Embedded(prefix = "image_")
    val image: Image? = null,
) {
    /** Stored by name. */
    enum class Type { TEXT, VOICE, IMAGE }

    data class Location(val longitude: Double, val latitude: Double, val altitude: Double = 0.0)

    data class Voice(val rawPath: String, val duration: Int)

    data class Image(val rawPath: String, val thumbnailPath: String)
}
