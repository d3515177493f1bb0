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
//PARK import com.dradebex.cim.pages.chat.ChatScreen
//PARK import com.dradebex.cim.pages.device.DeviceUpdateScreen
//PARK import com.dradebex.cim.pages.home.HomeScreen
import com.dradebex.cim.pages.setting.AppSettingScreenPreview
import com.dradebex.cim.pages.splash.WelcomeScreen
import com.dradebex.cim.utils.Routes

/**
 * Stored as vals, so each destination reuses the same lambda instance on every build; the type
 * matches the content parameter of composable.
 */
// Lines starting "//PARK" register screens that are not built yet (build-excluded.txt); each comes
// back with its screen.
internal object AppNavigationLambdas {
    val splashContent: @Composable () -> Unit = {
        build()
    }

    val splashEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        SplashScreen()
    }

    val welcomeEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        WelcomeScreen()
    }

    val connectDeviceEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        ConnectDeviceScreen()
    }

//PARK     val homeEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
//PARK         HomeScreen()
//PARK     }

//PARK     /**
//PARK      * toRoute must name the same type this entry is registered under in NavHost (Routes.Chat); a
//PARK      * different type would fail to decode the arguments.
//PARK      */
//PARK     val chatEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
//PARK         ChatScreen(it.toRoute<Routes.Chat>().address)
//PARK     }

    val userAgreementEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        UserAgreementScreen()
    }

//PARK     val createEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
//PARK         CreateScreen()
//PARK     }

//PARK     val deviceUpdateEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
//PARK         DeviceUpdateScreen()
//PARK     }

//PARK     val deviceSettingEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
//PARK         DeviceSettingScreen()
//PARK     }

    val feedbackEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        FeedbackScreen()
    }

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

//PARK     /**
//PARK      * onActive comes from the route's arguments, so the caller sets it when it navigates here.
//PARK      */
//PARK     val deviceSetContactEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
//PARK         DeviceSetContactScreen(it.toRoute<Routes.DeviceSetContact>().onActive)
//PARK     }

//PARK     val createMultiSendEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
//PARK         CreateMultiSendScreen()
//PARK     }

//PARK     val deviceResetEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
//PARK         DeviceResetScreen()
//PARK     }

//PARK     /**
//PARK      * Like DeviceSetContact, onActive is read from the route's arguments.
//PARK      */
//PARK     val deviceModifyLockPinEntry: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
//PARK         DeviceModifyLockPinScreen(it.toRoute<Routes.DeviceModifyLockPin>().onActive)
//PARK     }

    @Composable
    private fun build() {
        val navController = rememberNavController()
        // Keyed on the controller, so attach runs once per controller instance and again only if a
        // new one is remembered; it runs after composition, so NavStateHolder is not yet attached
        // during the first frame.
        LaunchedEffect(navController) {
            NavStateHolder.attach(navController)
        }
        // Runs on every composition of build, before NavHost.
        setImageLoaderFactory { context ->
            createImageLoader(context)
        }
        // Splash is the first destination shown; every screen uses the host-wide transitions
        // unless its own registration overrides them.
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

//PARK             // Only Home's enter transition changes, to a plain fade; the other three repeat the
//PARK             // host-wide transitions.
//PARK             composable<Routes.Home>(
//PARK                 enterTransition = {
//PARK                     fadeIn()
//PARK                 },
//PARK                 exitTransition = NavTransitions.exit(),
//PARK                 popEnterTransition = NavTransitions.popEnter(),
//PARK                 popExitTransition = NavTransitions.popExit(),
//PARK                 content = homeEntry
//PARK             )

//PARK             composable<Routes.Chat>(
//PARK                 content = chatEntry
//PARK             )

            composable<Routes.AppSetting>(
                content = appSettingEntry
            )

            composable<Routes.UserAgreement>(
                content = userAgreementEntry
            )

//PARK             composable<Routes.Create>(
//PARK                 content = createEntry
//PARK             )

//PARK             composable<Routes.DeviceUpdate>(
//PARK                 content = deviceUpdateEntry
//PARK             )

//PARK             composable<Routes.DeviceSetting>(
//PARK                 content = deviceSettingEntry
//PARK             )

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

//PARK             composable<Routes.DeviceSetContact>(
//PARK                 content = deviceSetContactEntry
//PARK             )

//PARK             composable<Routes.CreateMultiSend>(
//PARK                 content = createMultiSendEntry
//PARK             )

//PARK             composable<Routes.DeviceReset>(
//PARK                 content = deviceResetEntry
//PARK             )

//PARK             composable<Routes.DeviceModifyLockPin>(
//PARK                 content = deviceModifyLockPinEntry
//PARK             )
        }
        // These are placed after NavHost, so they run after the host in each composition of build.
        UiViewModelManager.Init()
        AppInitializer()
    }
}
