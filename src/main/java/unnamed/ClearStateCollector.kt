/*
 * Ignores each received value and clears UpdateManager.updateState to null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal object ClearStateCollector : FlowCollector<ConnectionState?> {
    override suspend fun emit(value: ConnectionState?) {
        UpdateManager.updateState.value = null
    }
}
