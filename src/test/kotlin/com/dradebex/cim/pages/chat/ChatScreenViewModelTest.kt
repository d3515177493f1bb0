package com.dradebex.cim.pages.chat

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dradebex.cim.storage.StartupInitializer
import com.renvorix.compose.runFrames
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ChatEntity
import unnamed.ChatRepository
import unnamed.DeviceStatusRepository
import unnamed.ListEntry
import unnamed.MessageService

/** Reading a chat: its messages latest first, the draft kept between visits, the text budget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreenViewModelTest {
    @Before
    fun setUp() {
        StartupInitializer.application = RuntimeEnvironment.getApplication()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            runFrames(16)
            if (condition()) return
        }
        error("timed out")
    }

    /** The value [flow] settles on while something collects it. */
    private fun <T> ChatScreenViewModel.read(flow: StateFlow<T>): T {
        val job = viewModelScope.launch { flow.collect {} }
        runFrames(48)
        return flow.value.also { job.cancel() }
    }

    @Test
    fun messagesComeLatestFirstAndTheDraftIsKept() {
        val address = "13900000004"
        runBlocking {
            ChatRepository.insertChat(address, "Sun", ChatEntity.Type.PHONE)
            MessageService.storeMessage(ListEntry(address = address, isSelf = false, time = 1_000, content = "出发了"), ChatEntity.Type.PHONE)
            MessageService.storeMessage(ListEntry(address = address, isSelf = true, time = 2_000, content = "收到"), ChatEntity.Type.PHONE)
        }
        val vm = ChatScreenViewModel(address)
        val messages = vm.messages.let { flow ->
            val job = vm.viewModelScope.launch { flow.collect {} }
            waitFor { flow.value.size == 2 }
            flow.value.also { job.cancel() }
        }
        assertEquals(listOf("收到", "出发了"), messages.map { it.content })

        // Once the chat is loaded, each edit is stored as its draft, and the next visit starts from it.
        waitFor { vm.read(vm.chatInfo).content.isNotEmpty() }
        runFrames(48)
        // A space typed after a word stays in the box for the next word.
        vm.setInputText("明天 ")
        assertEquals("明天 ", vm.inputText.value)
        vm.setInputText("  明天见 ")
        waitFor { runBlocking { ChatRepository.observeChat(address).first()?.draft } == "明天见" }
        val again = ChatScreenViewModel(address)
        waitFor { again.read(again.chatInfo).content.isNotEmpty() && again.inputText.value == "明天见" }
    }

    @Test
    fun asciiCountsHalfAndTheLocationCostsItsBits() {
        val vm = ChatScreenViewModel("13900000005")
        vm.setInputText("ab中")
        assertEquals(2, vm.read(vm.inputLength))
        val score = DeviceStatusRepository.scoreFlow.value
        assertEquals((score - 37 - 32) / 16, vm.read(vm.inputLines))
        vm.setWithLocation(false)
        assertEquals((score - 37) / 16, vm.read(vm.inputLines))
    }
}
