/*
 * Forwards only DISCONNECTED values to the wrapped downstream collector, dropping every other
 * connection state, including null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class DisconnectFilterCollector(private val downstream: FlowCollector<ConnectionState?>) :
    FlowCollector<ConnectionState?> {
    override suspend fun emit(value: ConnectionState?) {
        if (value == ConnectionState.DISCONNECTED) {
            this.downstream.emit(value)
        }
    }
}
