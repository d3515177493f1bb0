/*
 * When invoked, it navigates up if the navigation state reports home, and otherwise goes to the
 * stored route.
 */
package com.dradebex.cim.pages.connect

import com.dradebex.cim.utils.Route
import unnamed.NavStateHolder
import unnamed.NavigationController

class RouteNavigation(
    private val route: Route
) {
    operator fun invoke() {
        if (NavStateHolder.isAtHome()) {
            NavigationController.navigateUp2()
        } else {
            // The stored route is used only on this branch.
            NavigationController.navigateClearingBackStack(route)
        }
    }
}
