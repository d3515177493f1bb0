package unnamed

import com.dradebex.cim.utils.Route

/**
 * Switches to [this] route as the only screen (e.g. ActiveFinish after the activation steps, so
 * back cannot return into them); safe to call from any dispatcher.
 */
suspend fun Route.switch() = navigateClearingBackStackSuspend(this)
