/*
 * Runs the delay, update check and module initialization concurrently, waits for all three, then
 * picks the first screen to navigate to.
 */
package unnamed

import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 此函数的目的是并行执行3个异步任务，并在所有任务完成（`awaitAll()`）后继续执行后续逻辑
 */
suspend fun CoroutineScope.SplashFlowCoroutine() {
    val tasks = listOf(
        async { SplashDelayCoroutine() },
        async { StartupWorkCoroutine() },
        async { InitModulesCoroutine() }
    )
    // If any task throws, awaitAll rethrows that exception and no navigation happens.
    tasks.awaitAll()

    val prefs = RemoteRegistry.primary()
    // A false prefs.receive() leads to UserAgreement; otherwise a missing remembered device leads
    // to Welcome, and only when both pass does Home open.
    when {
        !prefs.receive() -> NavigationController.navigate(Routes.UserAgreement)
        !RemoteRegistry.hasRememberedDevice() -> NavigationController.navigate(Routes.Welcome)
        else -> NavigationController.navigate(Routes.Home)
    }
}
