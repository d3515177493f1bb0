package unnamed

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One message of a chat (message_table). [isSelf] marks a message sent from this phone; [isRead]
 * is true once its receipt came back (always true for received ones).
 */
@Entity(
    tableName = "message_table",
    indices = [Index("address", "self", "type", "receivedReceipt")]
)
data class ListEntry(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val address: String,
    @ColumnInfo(name = "self")
    val isSelf: Boolean,
    @ColumnInfo(name = "timestamp")
    val time: Long,
    val type: Type = Type.TEXT,
    @ColumnInfo(name = "text")
    val content: String = "",
    @ColumnInfo(name = "receivedReceipt")
    val isRead: Boolean = true,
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
