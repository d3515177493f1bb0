/*
 * Each collect call subscribes to the upstream and filters its values through a new
 * FilteredEmitter.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow(
    private val upstream: Flow<MqttManager.ConnectionState>
) : Flow<MqttManager.ConnectionState> {
    override suspend fun collect(collector: FlowCollector<MqttManager.ConnectionState>) {
        upstream.collect(FilteredEmitter(collector))
    }
}
