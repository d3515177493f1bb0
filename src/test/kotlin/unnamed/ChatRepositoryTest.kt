package unnamed

import com.dradebex.cim.storage.StartupInitializer
import com.dradebex.cim.storage.getDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatRepositoryTest {
    @Before
    fun setUp() {
        StartupInitializer().create(RuntimeEnvironment.getApplication())
    }

    private fun messages(address: String) = runBlocking { getDatabase().messageDao().findByPhone(address).first() }

    @Test
    fun chatIsCreatedRenamedAndDeletedWithItsMessages() = runBlocking {
        ChatRepository.insertChat("13800000001", "Li", ChatEntity.Type.PHONE)
        assertTrue(ChatRepository.hasRecord("13800000001"))
        // A second insert keeps the stored chat.
        ChatRepository.insertChat("13800000001", "Other", ChatEntity.Type.PHONE)
        ChatRepository.renameChat("13800000001", "Wang")
        assertEquals("Wang", ChatRepository.observeChat("13800000001").first()?.name)

        ChatRepository.addMessage(ListEntry(address = "13800000001", isSelf = true, time = 1000L, content = "hi"))
        assertEquals(1, messages("13800000001").size)

        ChatRepository.deleteChat("13800000001")
        assertFalse(ChatRepository.hasRecord("13800000001"))
        assertTrue(messages("13800000001").isEmpty())
    }

    @Test
    fun messagesReadBackLatestFirstAndIncomingCountsUnread() = runBlocking {
        val location = ListEntry.Location(116.3, 39.9, 50.0)
        ChatRepository.addMessage(ListEntry(address = "0", isSelf = true, time = 2000L, content = "first", location = location))
        val reply = ListEntry(address = "0", isSelf = false, time = 3000L, content = "second")
        getDatabase().messageDao().insert(reply)
        ChatRepository.handleIncoming(reply, ChatEntity.Type.PLATFORM, isIncoming = true)

        val stored = messages("0")
        assertEquals(listOf("second", "first"), stored.map { it.content })
        assertEquals(location, stored[1].location)
        val chat = ChatRepository.observeChat("0").first()!!
        assertEquals("second", chat.content)
        assertEquals(1, chat.unreadCount)

        // A message arriving in the chat on screen is not counted.
        ChatRepository.openChatAddress.value = "0"
        ChatRepository.handleIncoming(reply.copy(time = 4000L), ChatEntity.Type.PLATFORM, isIncoming = true)
        ChatRepository.openChatAddress.value = null
        assertEquals(1, ChatRepository.observeChat("0").first()!!.unreadCount)
    }
}
