package com.dradebex.cim.pages.home

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.dradebex.cim.storage.StartupInitializer
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import com.renvorix.compose.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import unnamed.ChatEntity
import unnamed.ChatRepository
import unnamed.Res
import unnamed.chat_delete
import unnamed.chat_modify
import unnamed.home_modify_contact_too_long
import unnamed.readResource
import unnamed.text_sure

/** The home list shows the stored chats; its swipe menu renames (1-10 characters) and deletes. */
@RunWith(RobolectricTestRunner::class) // the app itself (CimApplication): the view model reads the Bluetooth adapter through it
class HomeScreenTest {
    private lateinit var controller: ActivityController<ComponentActivity>
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        StartupInitializer().create(RuntimeEnvironment.getApplication())
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        runBlocking { ChatRepository.insertChat("13800000009", "Li", ChatEntity.Type.PHONE) }
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setTestContent {
            HomeScreen()
            UiViewModelManager.Init()
        }
        runFrames(600)
    }

    /** Stopping the activity takes it off the app's activity list and clears the screen's view model. */
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun texts() = semanticsTexts(activity)

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(40) { if (done()) return true; runFrames(100) }
        return done()
    }

    private fun click(text: String) {
        // The clickable box holds the label as a child node.
        semanticsNodes(activity).last { node ->
            SemanticsActions.OnClick in node.config && (node.texts() + node.children.flatMap { it.texts() }).contains(text)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        runFrames(400)
    }

    private fun type(text: String) {
        semanticsNodes(activity).last { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        runFrames()
    }

    private fun storedName() = runBlocking { ChatRepository.observeChat("13800000009").first()?.name }

    /** One test: the app's database and its chat list live once per test process. */
    @Test
    fun listsTheStoredChatRenamesItWithinTenCharactersAndDeletesIt() {
        assertTrue(waitFor { texts().contains("Li") })

        click(Res.string.chat_modify.readResource())
        type("12345678901")
        click(Res.string.text_sure.readResource())
        assertTrue(texts().contains(Res.string.home_modify_contact_too_long.readResource()))
        assertEquals("Li", storedName())
        type("1234567890")
        click(Res.string.text_sure.readResource())
        assertTrue(waitFor { texts().contains("1234567890") })
        assertEquals("1234567890", storedName())

        click(Res.string.chat_delete.readResource())
        click(Res.string.text_sure.readResource())
        assertTrue(waitFor { !texts().contains("1234567890") })
        assertFalse(ChatRepository.hasRecordBlocking("13800000009"))
    }

    private fun ChatRepository.hasRecordBlocking(id: String) = runBlocking { hasRecord(id) }
}
