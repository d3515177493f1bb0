package com.dradebex.cim

import androidx.navigation.NavDestination.Companion.hasRoute
import com.dradebex.cim.utils.Routes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NavStateHolder

/** The start: MainActivity shows the splash screen, which leads a first start to the agreement. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsSplashThenAgreement() {
        ScreenTree.start()
        ScreenTree.settle(300)
        assertTrue(NavStateHolder.getNavController().currentDestination!!.hasRoute<Routes.Splash>())
        ScreenTree.settle(3_000)
        assertTrue(NavStateHolder.getNavController().currentDestination!!.hasRoute<Routes.UserAgreement>())
        ScreenTree.finish()
    }
}
