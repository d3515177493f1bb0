/*
 * Forwards values from a ReceiveChannel into a FlowCollector, optionally cancelling the channel
 * afterwards. collect and collectSuspend both run collectImpl, the latter always with close set.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.*

object FlowCollectors {

    suspend fun <T> collect(collector: FlowCollector<T>, source: ReceiveChannel<T>, close: Boolean) {
        collectImpl(collector, source, close)
    }

    fun <T> asFlow(source: ReceiveChannel<T>): Flow<T> {
        return d51(source, true)
    }

    suspend fun <T> collectSuspend(collector: FlowCollector<T>, source: ReceiveChannel<T>) {
        collectImpl(collector, source, true)
    }

    suspend fun <T> collectImpl(collector: FlowCollector<T>, source: ReceiveChannel<T>, close: Boolean) {
        z83.y(collector)
        var cause: Throwable? = null
        try {
            for (value in source) {
                collector.emit(value)
            }
        } catch (e: Throwable) {
            // The failure is kept so the finally block can hand it to the channel before the
            // exception propagates.
            cause = e
            throw e
        } finally {
            // Cancels the channel as consumed, passing the failure if there was one
            if (close) {
                s51.a(source, cause)
            }
        }
    }
}
