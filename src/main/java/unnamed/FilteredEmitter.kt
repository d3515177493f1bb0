/*
 * Wraps a downstream collector and forwards only Connected values. All other connection states are
 * dropped silently.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the connected states
internal class FilteredEmitter(
    private val collector: FlowCollector<MqttManager.ConnectionState>
) : FlowCollector<MqttManager.ConnectionState> {
    override suspend fun emit(value: MqttManager.ConnectionState) {
        if (value is MqttManager.ConnectionState.Connected) {
            collector.emit(value)
        }
    }
}
