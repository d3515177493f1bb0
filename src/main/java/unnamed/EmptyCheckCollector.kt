/*
 * Forwards true downstream for each non-empty list emitted, and false for each empty one.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmptyCheckCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        collector.emit(value.isNotEmpty())
    }
}
