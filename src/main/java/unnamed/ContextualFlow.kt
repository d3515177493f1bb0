/*
 * Wraps an upstream flow as a channel flow operator that forwards collection to it unchanged;
 * create rebuilds the same wrapper over the same upstream with new context, capacity and overflow
 * settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextualFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T>(flow, context, capacity, onBufferOverflow) {

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = ContextualFlow(flow, context, capacity, onBufferOverflow)

    /**
     * Fusion with channel operators strips this wrapper and returns the upstream flow itself.
     */
    override fun dropChannelOperators(): Flow<T> = flow

    override suspend fun flowCollect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
