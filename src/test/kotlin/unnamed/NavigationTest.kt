package unnamed

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.dradebex.cim.utils.Routes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    private lateinit var controller: NavHostController

    @Before
    fun attachController() {
        controller = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = Routes.Splash) {
                composable<Routes.Splash> {}
                composable<Routes.Home> {}
                composable<Routes.ConnectDevice> {}
                composable<Routes.Chat> {}
            }
        }
        NavStateHolder.attach(controller)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The Compose navigator writes snapshot state outside any composition; applying it here keeps
     * those writes from waiting into the next test's Compose content.
     */
    @After
    fun applySnapshotWrites() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun screens(): List<String?> = controller.currentBackStack.value
        .mapNotNull { it.destination.route }
        .filterNot { it == controller.graph.route }
        .map { it.substringAfterLast('.') }

    @Test
    fun clearingTheBackStackLeavesOnlyTheNewScreen() {
        navigate(Routes.Home)
        navigate(Routes.Chat("1"))
        assertEquals(listOf("Splash", "Home", "Chat/{address}"), screens())

        Routes.ConnectDevice.navigateClearingBackStack()

        assertEquals(listOf("ConnectDevice"), screens())
        assertFalse(controller.popBackStack())
    }

    @Test
    fun replacingTheCurrentScreenKeepsTheOnesBelow() {
        NavigationController.navigate(Routes.Home)
        navigate(Routes.Chat("1"))

        navigateReplacingCurrent(Routes.Chat("2"))

        assertEquals(listOf("Home", "Chat/{address}"), screens())
        assertEquals("2", controller.currentBackStackEntry?.arguments?.getString("address"))
    }

    @Test
    fun backOnHomeAloneShowsTheLauncherAndKeepsHome() {
        NavigationController.navigate(Routes.Home)
        assertTrue(NavStateHolder.isAtHome())

        handleAppBack()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(listOf("Home"), screens())
    }

    @Test
    fun backWithHomeAboveAnotherScreenGoesUp() {
        navigate(Routes.Home)
        assertFalse(NavStateHolder.isAtHome())

        handleAppBack()

        assertEquals(listOf("Splash"), screens())
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
