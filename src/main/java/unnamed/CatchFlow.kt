/*
 * Flow wrapper whose collect runs the upstream through collectCatching and passes any exception
 * that call returns, with the same collector, to the catch block.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchFlow(private val upstream: Flow<Any?>,
                private val catchBlock: suspend (FlowCollector<Any?>, Throwable) -> Unit
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collectCatching(upstream, collector)?.let { e -> catchBlock.invoke(collector, e) }
    }
}
