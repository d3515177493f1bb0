/*
 * Hosts the app's navigation graph. The private build composable creates a navigation controller
 * and registers it with NavStateHolder. It installs the Coil singleton image loader factory, then
 * shows a NavHost that starts at Routes.Splash. Each typed route in that NavHost is bound to one
 * entry lambda stored on this object. Entries that need route arguments decode them from their
 * back stack entry with toRoute. After the NavHost, the same composition calls
 * UiViewModelManager.Init and AppInitializer.initialize.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import coil3.compose.setSingletonImageLoaderFactory as setImageLoaderFactory
import com.renvorix.compose.model.UiViewModelManager
import com.dradebex.cim.createImageLoader
import com.dradebex.cim.pages.chat.ChatScreen
import com.dradebex.cim.pages.device.DeviceUpdateScreen
import com.dradebex.cim.pages.home.HomeScreen
import com.dradebex.cim.pages.setting.AppSettingScreenPreview
import com.dradebex.cim.pages.splash.WelcomeScreen
import com.dradebex.cim.utils.Routes

internal object AppNavigationLambdas {
    /**
     * Exposes the private build function as a plain composable lambda. The remaining properties
     * are content for single destinations, not for the whole graph.
     */
    val splashContent: @Composable () -> Unit = {
        build()
    }

    /**
     * The entries are properties of an object, so the NavHost builder is handed the same lambda
     * instances each time build recomposes. The AnimatedContentScope receiver and
     * NavBackStackEntry parameter match the content signature that composable expects.
     */
    val splashEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        SplashScreen()
    }

    val welcomeEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        WelcomeScreen()
    }

    val connectDeviceEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        ConnectDeviceScreen()
    }

    val homeEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        HomeScreen()
    }

    /**
     * Rebuilds the typed Routes.Chat from the entry's arguments and forwards only its address
     * field to the screen.
     */
    val chatEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        ChatScreen(it.toRoute<Routes.Chat>().address)
    }

    val userAgreementEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        UserAgreementScreen()
    }

    val createEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        CreateScreen()
    }

    val deviceUpdateEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        DeviceUpdateScreen()
    }

    val deviceSettingEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        DeviceSettingScreen()
    }

    val feedbackEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        FeedbackScreen()
    }

    /**
     * Both fields of the decoded route are forwarded in the order title, then url. PdfView below
     * follows the same pattern.
     */
    val webViewEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        val route = it.toRoute<Routes.WebView>()
        WebViewScreen(route.title, route.url)
    }

    val pdfViewEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        val route = it.toRoute<Routes.PdfView>()
        PdfViewScreen(route.title, route.url)
    }

    val appSettingEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        AppSettingScreenPreview()
    }

    val activeFinishEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        ActiveFinishScreen()
    }

    /**
     * The onActive value travels inside the route's arguments and is passed to the screen
     * unchanged. DeviceModifyLockPin does the same.
     */
    val deviceSetContactEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        DeviceSetContactScreen(it.toRoute<Routes.DeviceSetContact>().onActive)
    }

    val createMultiSendEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        CreateMultiSendScreen()
    }

    val deviceResetEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        DeviceResetScreen()
    }

    val deviceModifyLockPinEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        DeviceModifyLockPinScreen(it.toRoute<Routes.DeviceModifyLockPin>().onActive)
    }

    @Composable
    private fun build() {
        // rememberNavController returns the same controller across recompositions. Because the
        // effect is keyed on it, attach runs again only if a different controller appears, not on
        // every recomposition.
        val navController = rememberNavController()
        LaunchedEffect(navController) {
            NavStateHolder.attach(navController)
        }
        // Registers a factory that Coil calls with a platform context to build the shared image
        // loader. The factory is given here instead of a loader instance.
        setImageLoaderFactory { context ->
            createImageLoader(context)
        }
        // These graph-wide transitions apply to every destination below that does not supply its
        // own.
        NavHost(
            navController = navController,
            startDestination = Routes.Splash,
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit(),
            sizeTransform = NavTransitions.sizeTransform()
        ) {
            composable<Routes.Splash>(
                content = splashEntry
            )

            composable<Routes.Welcome>(
                content = welcomeEntry
            )

            composable<Routes.ConnectDevice>(
                content = connectDeviceEntry
            )

            // Home replaces only the enter transition, with a plain fade. Its other three
            // transitions repeat the graph defaults.
            composable<Routes.Home>(
                enterTransition = {
                    fadeIn()
                },
                exitTransition = NavTransitions.exit(),
                popEnterTransition = NavTransitions.popEnter(),
                popExitTransition = NavTransitions.popExit(),
                content = homeEntry
            )

            composable<Routes.Chat>(
                content = chatEntry
            )

            composable<Routes.AppSetting>(
                content = appSettingEntry
            )

            composable<Routes.UserAgreement>(
                content = userAgreementEntry
            )

            composable<Routes.Create>(
                content = createEntry
            )

            composable<Routes.DeviceUpdate>(
                content = deviceUpdateEntry
            )

            composable<Routes.DeviceSetting>(
                content = deviceSettingEntry
            )

            composable<Routes.Feedback>(
                content = feedbackEntry
            )

            composable<Routes.WebView>(
                content = webViewEntry
            )

            composable<Routes.PdfView>(
                content = pdfViewEntry
            )

            composable<Routes.ActiveFinish>(
                content = activeFinishEntry
            )

            composable<Routes.DeviceSetContact>(
                content = deviceSetContactEntry
            )

            composable<Routes.CreateMultiSend>(
                content = createMultiSendEntry
            )

            composable<Routes.DeviceReset>(
                content = deviceResetEntry
            )

            composable<Routes.DeviceModifyLockPin>(
                content = deviceModifyLockPinEntry
            )
        }
        // These two calls run in the composition body after the NavHost. They are not inside an
        // effect, so they run again whenever build recomposes. Any run-once behaviour must come
        // from the callees themselves.
        UiViewModelManager.Init()
        AppInitializer.initialize()
    }
}
