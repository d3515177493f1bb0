package com.dradebex.cim.pages.device

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import com.dradebex.cim.stubs.StandInTerminal
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.setTestContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.BleConnector
import unnamed.connectStandIn

/** Emergency contacts: read from the terminal, at most four rows, written back with their chats. */
@RunWith(RobolectricTestRunner::class)
class DeviceSetContactScreenViewModelTest {
    private val terminal = StandInTerminal()

    @After
    fun tearDown() = BleConnector.clear()

    @Test
    fun contactsAreReadEditedAndWrittenBack() = runBlocking {
        terminal.contacts["13900000001"] = "妈妈"
        terminal.sosPhones = listOf("13900000001")
        connectStandIn(terminal)
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val model = DeviceSetContactScreenViewModel()
        withTimeout(5_000) { model.contacts.first { it.singleOrNull()?.name == "妈妈" } }

        repeat(4) { model.addContact() } // the fourth is refused: at most 4 rows
        assertEquals(4, model.contacts.value.size)
        model.updateContact(1, model.contacts.value[1].copy(phone = "13900000002", name = "老王"))
        model.removeContact(3)
        model.removeContact(2)
        model.submit(false)

        withTimeout(10_000) { while (terminal.sosPhones.size < 2) kotlinx.coroutines.delay(50) }
        assertEquals(listOf("13900000001", "13900000002"), terminal.sosPhones)
        assertEquals("老王", terminal.contacts["13900000002"])
        assertEquals("SOS求救", terminal.sosMessage)
        Unit
    }

    @Test
    fun aRefusedSaveHidesTheLoadingMask() = runBlocking {
        // A full contact book refuses a new number.
        repeat(StandInTerminal.MAX_CONTACTS) { terminal.contacts["1390000010$it"] = "友$it" }
        terminal.sosPhones = listOf("13900000100")
        connectStandIn(terminal)
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setTestContent { UiViewModelManager.Init() }
        val model = DeviceSetContactScreenViewModel()
        withTimeout(5_000) { model.contacts.first { it.singleOrNull()?.name == "友0" } }
        model.updateContact(0, model.contacts.value[0].copy(phone = "13900000099", name = "老李"))
        model.submit(false)

        withTimeout(5_000) { while (terminal.received.none { it.startsWith("CCLXW") }) kotlinx.coroutines.delay(50) }
        fun loading() = semanticsNodes(activity).any { SemanticsProperties.ProgressBarRangeInfo in it.config }
        runFrames(300)
        repeat(30) { if (loading()) runFrames(100) }
        assertFalse(loading())
    }
}
