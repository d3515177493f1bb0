package com.dradebex.cim.pages.chat

import android.app.Application
import androidx.activity.ComponentActivity
import com.dradebex.cim.storage.StartupInitializer
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ChatEntity
import unnamed.ChatRepository
import unnamed.ListEntry
import unnamed.MessageService

/** The chat page shows the chat's name and its messages. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (instrumentedPackages makes one), so the app singletons this test starts
// (device state, compass, preferences) do not carry over into other test classes.
@Config(application = Application::class, instrumentedPackages = ["com.dradebex.cim.stubs"])
class ChatScreenTest {
    @Test
    fun showsTheChatAndItsMessages() {
        StartupInitializer.application = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val address = "13900000008"
        runBlocking {
            ChatRepository.insertMessage(address, "Wu", ChatEntity.Type.PHONE)
            MessageService.sendMessage(ListEntry(address = address, isSelf = false, time = 1_000, content = "在山顶"), ChatEntity.Type.PHONE)
        }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTestContent { ChatScreen(address) }
        var texts = emptyList<String>()
        for (step in 0 until 100) {
            runFrames(32)
            texts = semanticsTexts(activity)
            if ("Wu" in texts && "在山顶" in texts) break
        }
        assertTrue(texts.toString(), "Wu" in texts && "在山顶" in texts)
        // Disposing the composition stops its effects, so none resumes into the next test.
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
