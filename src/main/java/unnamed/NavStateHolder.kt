/*
 * Keeps one NavHostController in a process-wide object and logs each change to its back stack.
 * attach stores the controller and restarts a main-dispatcher coroutine that collects
 * currentBackStack. getNavController and isAtHome block the calling thread until attach has run.
 */
package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

object NavStateHolder {

    /**
     * Volatile so that a thread spinning in getNavController sees the controller written by
     * attach.
     */
    @Volatile
    private var navController: NavHostController? = null
    private var collectJob: Job? = null

    // Spins until attach() has supplied a controller
    fun getNavController(): NavHostController {
        while (true) {
            navController?.let { return it }
            Thread.yield()
        }
    }

    fun attach(navigator: NavHostController) {
        navController = navigator
        // Cancelling the previous collector leaves only one logging job, for the latest
        // controller.
        collectJob?.cancel()
        collectJob = ScopeFactory
            .create(DispatcherProvider.main() + JobFactory.newJob())
            .launch {
                navigator.currentBackStack.collect(BackStackLogger)
            }
    }

    fun isAtHome(): Boolean {
        val controller = getNavController()
        val routeString = controller.currentBackStack.value
            .firstNotNullOfOrNull { it.destination.route }

        // 只要路由以 ".Home" 结尾就代表回到主页了
        return routeString?.endsWith(".Home") == true
    }

    private object BackStackLogger : FlowCollector<List<NavBackStackEntry>> {
        override suspend fun emit(value: List<NavBackStackEntry>) {
            logBackStack(value)
        }

        private suspend fun logBackStack(current: List<NavBackStackEntry>) {
            LogHelper.instance().log { "onBackStackChanged: ${formatBackStack(current)}" }
        }

        private fun formatBackStack(current: List<NavBackStackEntry>): List<String?> {
            return current.map { entry ->
                entry.destination.route?.replace("com.dradebex.cim.utils.Routes.", "")
            }
        }
    }
}
