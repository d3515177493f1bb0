package com.dradebex.cim

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDestination.Companion.hasRoute
import com.dradebex.cim.stubs.StandInTerminal
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RemoteRegistry

/** From the start: a terminal without a lock PIN is set up: new PIN, then the contacts step. */
@RunWith(RobolectricTestRunner::class)
class ActivationStartTest {
    @Test
    fun aTerminalWithoutPinIsActivatedWithANewPin() {
        val terminal = StandInTerminal().apply { pin = "" }
        val activity = agreeAndConnect(terminal)
        assertTrue(currentDestination().hasRoute<Routes.DeviceModifyLockPin>())

        ScreenTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1357"))
        ScreenTree.settle(300)
        ScreenTree.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ScreenTree.settle(3_000)

        assertEquals("1357", terminal.pin)
        assertEquals("1357", runBlocking { RemoteRegistry.getLockPin() })
        assertTrue(currentDestination().hasRoute<Routes.DeviceSetContact>())
        ScreenTree.finish()
    }
}
