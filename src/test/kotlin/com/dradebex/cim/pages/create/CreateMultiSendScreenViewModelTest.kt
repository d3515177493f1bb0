package com.dradebex.cim.pages.create

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dradebex.cim.storage.StartupInitializer
import com.renvorix.compose.runFrames
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.DeviceStatusRepository

/** Multi-send: at most four recipients, and each one (and the location) costs the text budget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateMultiSendScreenViewModelTest {
    /** The value [flow] settles on while something collects it. */
    private fun <T> CreateMultiSendScreenViewModel.read(flow: StateFlow<T>): T {
        val job = viewModelScope.launch { flow.collect {} }
        runFrames(48)
        return flow.value.also { job.cancel() }
    }

    @Test
    fun fourRecipientsAtMostEachCostingTheBudget() {
        StartupInitializer.application = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val score = DeviceStatusRepository.scoreFlow.value
        val vm = CreateMultiSendScreenViewModel()
        // One recipient with the location: 37 + 32 bits, 16 bits a unit.
        assertEquals((score - 37 - 32) / 16, vm.read(vm.remainingSlots))

        repeat(5) { vm.addRecipient() }
        assertEquals(4, vm.recipients.value.size)
        assertEquals((score - 4 * 37 - 32) / 16, vm.read(vm.remainingSlots))
        vm.setWithLocation(false)
        assertEquals((score - 4 * 37) / 16, vm.read(vm.remainingSlots))

        // "ab中" weighs 1 + 1 + 2 halves: 2 units.
        vm.setMessageText("ab中")
        assertEquals(2, vm.read(vm.textWeight))

        // The last row cannot be removed.
        repeat(4) { vm.removeRecipient(0) }
        assertEquals(1, vm.recipients.value.size)
    }
}
