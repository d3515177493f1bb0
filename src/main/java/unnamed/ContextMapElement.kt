/*
 * Holds a map in a coroutine context element: updateThreadContext installs it in ThreadLocalMaps
 * and returns the map that was there before, and restoreThreadContext puts that earlier map back.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ContextMapElement(
    private val contextMap: Map<out Any?, Any?>? = ThreadLocalMaps.empty()
) : AbstractCoroutineContextElement(Key), ThreadContextSupport {

    // Installs this element's map and returns the previous one so it can be restored later.
    override fun updateThreadContext(context: CoroutineContext): Map<out Any?, Any?>? =
        ThreadLocalMaps.current().also { setThreadContext(contextMap) }

    override fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        restore(context, oldState as Map<out Any?, Any?>?)
    }


    fun restore(context: CoroutineContext, map: Map<out Any?, Any?>?) = setThreadContext(map)

    /**
     * A null map clears the thread's state instead of installing an empty map.
     */
    fun setThreadContext(map: Map<out Any?, Any?>?) {
        if (map == null) ThreadLocalMaps.clear()
        else ThreadLocalMaps.install(map)
    }

    companion object Key : CoroutineContext.Key<ContextMapElement>
}
