package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.navigation.NavBackStackEntry
import com.dradebex.cim.utils.Route
import com.dradebex.cim.utils.Routes
import com.renvorix.app.utils.goToSystemHome

/*
 * The navigation entry points the screens call, on the controller NavStateHolder holds (see
 * NavigationKt.kt for the back-stack rules). All of them must run on the main thread; the
 * ...Suspend forms switch to it.
 */

/** Pushes [route] on top of the back stack. */
fun navigate(route: Route) {
    NavStateHolder.getNavController().navigate(route)
}

@JvmName("navigateRoute")
fun Route.navigate() = navigate(this)

/** Pushes [route] unless it is already on top. */
fun navigateTo(route: Route) = navigateSingleTop(route)

fun navigateUp() = navigateUp2()

/** Empties the back stack and shows [this] route alone. */
@JvmName("navigateRouteClearingBackStack")
fun Route.navigateClearingBackStack(launchSingleTop: Boolean = true) =
    navigateClearingBackStack(this, launchSingleTop)

/**
 * Back on the home screen sends the app to the background (home is the bottom of the stack);
 * anywhere else it goes up one screen.
 */
fun handleAppBack() {
    if (NavStateHolder.isAtHome()) goToSystemHome() else navigateUp2()
}

object NavigationController {

    fun navigate(route: Route) = navigateClearingBackStack(route)

    fun navigateUp2() = unnamed.navigateUp2()

    fun navigateClearingBackStack(route: Route) = unnamed.navigateClearingBackStack(route)

    /** Back to the connect screen alone, as after the device is let go. */
    fun reset() = unnamed.navigateClearingBackStack(Routes.ConnectDevice)
}

object Router {

    fun navigateUp() = navigateUp2()

    suspend fun navigateUpSuspend() = unnamed.navigateUpSuspend()

    suspend fun navigateSingleTopSuspend(route: Route, launchSingleTop: Boolean = true) =
        unnamed.navigateSingleTopSuspend(route, launchSingleTop)
}

/**
 * The host-wide screen transitions: a new screen slides in from the end while the old one slides
 * out to the start; going back reverses both.
 */
object NavTransitions {

    fun enter(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
    }

    fun exit(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
    }

    fun popEnter(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
    }

    fun popExit(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
    }

    /** No size animation between screens. */
    fun sizeTransform(): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null
}
