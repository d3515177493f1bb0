package com.dradebex.cim.pages.create

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.dradebex.cim.storage.StartupInitializer
import com.dradebex.cim.utils.Routes
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ChatEntity
import unnamed.ChatRepository
import unnamed.NavStateHolder
import unnamed.PhoneContact
import unnamed.Res
import unnamed.TextValue2
import unnamed.create_vm_error_contact_exists

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateScreenViewModelTest {
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            runFrames(16)
            if (condition()) return
        }
        error("timed out")
    }

    @Test
    fun anExistingContactIsRefusedAndANewOneIsStoredAndOpened() {
        val app = RuntimeEnvironment.getApplication()
        StartupInitializer.application = app
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = NavHostController(app).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = Routes.Create) {
                composable<Routes.Create> {}
                composable<Routes.Chat> {}
            }
        }
        NavStateHolder.attach(controller)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        activity.setTestContent { UiViewModelManager.Init() }
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { ChatRepository.insertChat("13800000001", "Li", ChatEntity.Type.PHONE) }
        val vm = CreateScreenViewModel()

        // The same number again: refused with its message, the stored chat keeps its name.
        vm.setDraft(PhoneContact(TextValue2.CN, "13800000001", "Wang"))
        vm.createChat()
        val refused = runBlocking { getString(Res.string.create_vm_error_contact_exists) }
        waitFor { refused in semanticsTexts(activity) }
        assertEquals("Li", runBlocking { ChatRepository.observeChat("13800000001").first()?.name })

        // A new Hong Kong contact: stored under its full number and opened in place of this page.
        vm.setDraft(PhoneContact(TextValue2.HK, "51234567", "Chan"))
        vm.createChat()
        waitFor { controller.currentBackStackEntry?.arguments?.getString("address") == "85251234567" }
        assertTrue(runBlocking { ChatRepository.hasRecord("85251234567") })
        assertTrue(controller.currentBackStack.value.none { it.destination.route?.endsWith("Create") == true })

        // Disposing the composition stops its effects, so none resumes into the next test.
        screen.pause().stop().destroy()
        runFrames(50)
    }
}
