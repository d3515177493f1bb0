/*
 * Wraps an upstream connection-state flow so each collection passes through a
 * DisconnectFilterCollector, yielding only DISCONNECTED emissions.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DisconnectFilterFlow(private val upstream: Flow<ConnectionState?>) :
    Flow<ConnectionState?> {
    override suspend fun collect(collector: FlowCollector<ConnectionState?>) {
        this.upstream.collect(DisconnectFilterCollector(collector))
    }
}
