package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One chat of the home list, keyed by the peer's address. Deleting it deletes its messages too
 * (trigger delete_related_messages).
 */
@Entity(tableName = "chat_table")
data class ChatEntity(
    @PrimaryKey
    val address: String,
    val addressType: AddressType = AddressType.PHONE,
    val name: String = "",
    val timestamp: Long = 0L,
    /** The text of the last message. */
    val content: String = "",
    val unread: Int = 0,
    val draft: String = "",
) {
    /** Stored by name; BEIDOU chats were dropped in version 5. */
    enum class AddressType { PHONE, BEIDOU, PLATFORM }
}
