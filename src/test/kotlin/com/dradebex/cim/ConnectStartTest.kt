package com.dradebex.cim

import android.Manifest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import com.dradebex.cim.stubs.StandInTerminal
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppResources
import unnamed.NavStateHolder
import unnamed.RemoteRegistry
import unnamed.Res
import unnamed.clickText
import unnamed.connecting_start_search
import unnamed.searchDeviceConnect
import unnamed.textConnectDevice
import unnamed.userAgreementAgree

/** From the start: agree, welcome, search, the stand-in terminal is offered, connect, home. */
/**
 * From a first start to the end of a connect: agree, welcome, tick the box, search, the stand-in
 * [terminal] is offered and confirmed. Returns the started activity.
 */
fun agreeAndConnect(terminal: StandInTerminal): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
    )
    terminal.install(app)
    val activity = ScreenTree.start()
    fun click(text: StringResource) = clickText(activity, runBlocking { getString(text) })
    ScreenTree.settle(3_000)
    assertTrue(currentDestination().hasRoute<Routes.UserAgreement>())
    click(Res.string.userAgreementAgree)
    ScreenTree.settle(1_000)
    click(AppResources.StringRes.textConnectDevice)
    ScreenTree.settle(1_000)
    assertTrue(currentDestination().hasRoute<Routes.ConnectDevice>())

    // The search starts only once the agreement box is ticked.
    ScreenTree.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }
        .config[SemanticsActions.OnClick].action!!.invoke()
    ScreenTree.settle(300)
    click(Res.string.connecting_start_search)
    ScreenTree.settle(500)
    terminal.advertise()
    ScreenTree.settle(1_500)
    assertTrue(ScreenTree.texts(activity).contains(terminal.name))
    click(Res.string.searchDeviceConnect)
    ScreenTree.settle(5_000)
    return activity
}

fun currentDestination() = NavStateHolder.getNavController().currentDestination!!

/** From the start: a set-up terminal is connected and the app goes home, remembering it. */
@RunWith(RobolectricTestRunner::class)
class ConnectStartTest {
    @Test
    fun firstStartConnectsToTheFoundTerminalAndGoesHome() {
        val terminal = StandInTerminal()
        agreeAndConnect(terminal)
        assertTrue(currentDestination().hasRoute<Routes.Home>())
        assertEquals(terminal.address, runBlocking { RemoteRegistry.lastDevice().receive().id })
        ScreenTree.finish()
    }
}
