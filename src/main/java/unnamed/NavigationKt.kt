/*
 * Runs Jetpack Navigation calls on the controller returned by NavStateHolder.getNavController():
 * going back, pushing a route, replacing the current entry, or clearing the stack before pushing.
 * Each has a suspend twin that switches to DispatcherProvider.main() before calling it, so
 * coroutines on other dispatchers can navigate.
 */
package unnamed

import com.dradebex.cim.utils.Route
import kotlinx.coroutines.withContext

fun navigateUp2() {
    NavStateHolder.getNavController().navigateUp()
}

fun navigateClearingBackStack(route: Route, launchSingleTop: Boolean = true) {
    val navController = NavStateHolder.getNavController()
    // Takes the oldest back-stack entry that has a route; popping up to it inclusively removes it
    // and everything above it before the new route is pushed.
    val currentRoute = navController.currentBackStack.value.firstNotNullOfOrNull { it.destination.route }

    navController.navigate(route) {
        currentRoute?.let { // inclusive pop up
            popUpTo(it) { inclusive = true }
        }
        this.launchSingleTop = launchSingleTop
    }
}

fun navigateSingleTop(route: Route, launchSingleTop: Boolean = true) {
    NavStateHolder.getNavController().navigate(route) {
        this.launchSingleTop = launchSingleTop
    }
}

fun navigateReplacingCurrent(route: Route, launchSingleTop: Boolean = true) {
    val navController = NavStateHolder.getNavController()

    navController.navigate(route) {
        // Pops only the current destination, so the new route takes its place; with no current
        // route nothing is popped and this behaves like a plain push.
        navController.currentDestination?.route?.let {
            popUpTo(it) { inclusive = true }
        }
        this.launchSingleTop = launchSingleTop
    }
}

suspend fun navigateUpSuspend() {
    withContext(DispatcherProvider.main()) {
        navigateUp2()
    }
}

suspend fun navigateClearingBackStackSuspend(route: Route, launchSingleTop: Boolean = true) {
    withContext(DispatcherProvider.main()) {
        navigateClearingBackStack(route, launchSingleTop)
    }
}

suspend fun navigateSingleTopSuspend(route: Route, launchSingleTop: Boolean = true) {
    withContext(DispatcherProvider.main()) {
        navigateSingleTop(route, launchSingleTop)
    }
}

suspend fun navigateReplacingCurrentSuspend(route: Route, launchSingleTop: Boolean = true) {
    withContext(DispatcherProvider.main()) {
        navigateReplacingCurrent(route, launchSingleTop)
    }
}
