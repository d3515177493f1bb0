package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

abstract class FlowCollectorBase<T> : Flow<T> {
    /**
     * Collects this flow into [collector] through a [SafeCollector] bound to the caller's
     * coroutine context. The safe collector is released once collection completes or fails.
     */
    public final override suspend fun collect(collector: FlowCollector<T>) {
        // Uses the collecting coroutine's own context, which SafeCollector checks emissions
        // against.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectValues(safeCollector)

        } finally {
            // Runs in finally so release happens even when collectValues throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Emits the values of this flow into [collector].
     * Any exception thrown here propagates out of [collect].
     */
    protected abstract suspend fun collectValues(collector: FlowCollector<T>)
}
