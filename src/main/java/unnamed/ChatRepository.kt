package unnamed

import com.dradebex.cim.storage.getDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The chats of the home list and what happens to them when messages are stored. */
object ChatRepository {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val chatDao get() = getDatabase().chatDao()

    /** The address of the chat on screen, null when none is open. */
    val openChatAddress = MutableStateFlow<String?>(null)

    private val chats: StateFlow<List<ChatEntity>> by lazy {
        chatDao.observeAll().stateIn(scope, SharingStarted.Eagerly, emptyList())
    }

    /** Opening a chat clears its unread count. */
    fun initialize() {
        scope.launch {
            openChatAddress.filterNotNull().collect { chatDao.clearUnread(it) }
        }
    }

    /** All chats, the latest first. */
    fun observeChats(): StateFlow<List<ChatEntity>> = chats

    /** The chat with this address, null while there is none. */
    fun observeChat(address: String): Flow<ChatEntity?> = chatDao.observe(address)

    suspend fun updateDraft(address: String, draft: String) = chatDao.updateDraft(address, draft)

    /** Adds a chat; an existing chat with this address is kept as it is. */
    suspend fun insertChat(chatId: String, chatName: String, chatAddrType: ChatEntity.Type) {
        chatDao.insert(ChatEntity(chatId, chatAddrType, chatName, System.currentTimeMillis()))
    }

    suspend fun hasRecord(chatId: String): Boolean = chatDao.find(chatId) != null

    /** Renames the chat. */
    suspend fun renameChat(chatId: String, name: String) = chatDao.updateName(chatId, name)

    /** Deletes the chat and, through the trigger, its messages. */
    suspend fun deleteChat(chatId: String) = chatDao.delete(chatId)

    /**
     * Brings the chat of a stored message up to date: its last text and time, created (named after
     * the address) when missing. A message that came in ([isIncoming]) counts as unread unless its
     * chat is on screen.
     */
    suspend fun handleIncoming(entry: ListEntry, type: ChatEntity.Type, isIncoming: Boolean = false) {
        val unread = if (isIncoming && openChatAddress.value != entry.address) 1 else 0
        val chat = chatDao.find(entry.address)
        if (chat == null) {
            chatDao.insert(ChatEntity(entry.address, type, entry.address, entry.time, entry.content, unread))
        } else {
            chatDao.update(chat.copy(time = entry.time, content = entry.content, unreadCount = chat.unreadCount + unread))
        }
    }

    /** Stores a message of this phone and brings its chat up to date, keeping the chat's type. */
    suspend fun addMessage(message: ListEntry) {
        getDatabase().messageDao().insert(message)
        handleIncoming(message, chatDao.find(message.address)?.type ?: ChatEntity.Type.PHONE)
    }
}
