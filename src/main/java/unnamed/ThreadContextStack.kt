/*
 * Records thread context elements together with their saved values, so that they can be restored
 * later.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * 线程上下文栈
 */
class ThreadContextStack(val context: CoroutineContext, size: Int) {
    var size = 0
    /**
     * In initializers, the constructor parameter size overrides the counter and sets the capacity;
     * pushing past it raises an index error.
     */
    val values: Array<Any?> = arrayOfNulls(size)
    val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(size)

    fun push(element: ThreadContextElement<Any?>, value: Any?) {
        val i = size
        values[i] = value
        elements[i] = element
        size = i + 1
    }

    fun restore(context: CoroutineContext) {
        // Goes from the last slot to the first, so elements are undone in the reverse of their
        // push order.
        for (i in elements.indices.reversed()) {
            val element = elements[i]!!
            val value = values[i]
            element.restoreThreadContext(context, value)
        }
    }
}
