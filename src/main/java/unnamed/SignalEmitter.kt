/*
 * Turns every emitted connection state into one upload signal.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class SignalEmitter : FlowCollector<MqttManager.ConnectionState> {
    override suspend fun emit(value: MqttManager.ConnectionState) {
        DataRecordRepository.signalChannel.trySend(Unit)
    }
}
