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
    /** Seconds of a voice message, null for other messages. */
    val voiceDuration: Int? get() = voice?.duration

    /** Stored by name. */
    enum class Type { TEXT, VOICE, IMAGE }

    data class Location(val longitude: Double, val latitude: Double, val altitude: Double = 0.0)

    /** [path] is the file name in the voice directory. */
    data class Voice(@ColumnInfo(name = "rawPath") val path: String, val duration: Int)

    /** [path] and [thumbnailPath] are file names in the image directory. */
    data class Image(@ColumnInfo(name = "rawPath") val path: String, val thumbnailPath: String)
}
