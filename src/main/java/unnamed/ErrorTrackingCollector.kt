/*
 * Wraps a collector so that any exception thrown by its emit is stored in the shared reference and
 * then rethrown unchanged.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ErrorTrackingCollector(
    private val collector: FlowCollector<Any?>,
    private val ref: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            ref.element = e
            throw e
        }
    }
}
