/*
 * A no-argument callback that navigates to the ConnectDevice route after clearing the back stack.
 */
package com.dradebex.cim.pages.splash

import com.dradebex.cim.utils.Routes
import unnamed.navigateClearingBackStack

object ConnectDeviceNavigator : Function0<Unit> {
    override fun invoke() {
        Routes.ConnectDevice.navigateClearingBackStack()
    }
}
