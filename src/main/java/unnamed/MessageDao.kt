package unnamed

import kotlinx.coroutines.flow.Flow

interface MessageDao {
    /** Returns the id given to the message. */
    suspend fun insert(entry: ListEntry): Long

    /** The messages of one chat, the latest first. */
    fun findByPhone(address: String): Flow<List<ListEntry>>
}
