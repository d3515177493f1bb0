package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One chat of the home list, keyed by the peer's address. Deleting it deletes its messages too
 * (trigger delete_related_messages).
 */
@Entity(tableName = "chat_table")
data class ChatEntity(
    @PrimaryKey
    @ColumnInfo(name = "address")
    val id: String = "",
    @ColumnInfo(name = "addressType")
    val type: Type = Type.PHONE,
    val name: String = "",
    @ColumnInfo(name = "timestamp")
    val time: Long = 0L,
    /** The text of the last message. */
    val content: String = "",
    @ColumnInfo(name = "unread")
    val unreadCount: Int = 0,
    val draft: String = "",
) {
    /** Stored by name; BEIDOU chats were dropped in version 5. */
    enum class Type { PHONE, BEIDOU, PLATFORM }
}
