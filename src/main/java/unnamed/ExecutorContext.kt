/*
 * Abstract coroutine dispatcher that is also Closeable and exposes a backing Executor, which
 * subclasses supply.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.Executor
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlinx.coroutines.CoroutineDispatcher

abstract class ExecutorContext : CoroutineDispatcher(), Closeable {

    /**
     * This polymorphic key returns the dispatcher from a context only when it is an
     * ExecutorContext, and null otherwise.
     */
    @OptIn(ExperimentalStdlibApi::class)
    class ExecutorKey : AbstractCoroutineContextKey<CoroutineDispatcher, ExecutorContext>(
            CoroutineDispatcher.Key, { element -> element as? ExecutorContext })

    companion object {
        @JvmField val key = ExecutorKey()
    }

    abstract fun executor(): Executor

}
