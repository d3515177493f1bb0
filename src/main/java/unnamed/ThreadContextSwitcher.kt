package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Switches a coroutine context by returning a new switcher for the new context. Before that, it
 * deactivates the old dispatcher only when it is a ThreadDispatcher that differs from the new one.
 */
class ThreadContextSwitcher(context: CoroutineContext) : ContextSwitcher(context) {
    override fun switchContext(oldContext: CoroutineContext, newContext: CoroutineContext): ContextSwitcher {
        val coroutineDispatcher = ContextUtils.getDispatcher(oldContext)
        val coroutineDispatcher2 = ContextUtils.getDispatcher(newContext)
        if (coroutineDispatcher is ThreadDispatcher) {
            if (coroutineDispatcher != coroutineDispatcher2) {
                coroutineDispatcher.setActive(false)
            }
        }
        return ThreadContextSwitcher(newContext)
    }
}
