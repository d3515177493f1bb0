package unnamed

import kotlinx.coroutines.flow.Flow

interface ChatDao {
    /** All chats, the latest first. */
    fun observeAll(): Flow<List<ChatEntity>>

    fun observe(address: String): Flow<ChatEntity?>

    suspend fun find(address: String): ChatEntity?

    /** Keeps an existing chat with the same address; returns -1 then. */
    suspend fun insert(chat: ChatEntity): Long

    suspend fun update(chat: ChatEntity)

    suspend fun updateName(address: String, name: String)

    suspend fun updateDraft(address: String, draft: String)

    suspend fun clearUnread(address: String)

    /** Its messages go too (trigger delete_related_messages). */
    suspend fun delete(address: String)
}
