package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Re-emits the provider's events into the connectivity's shared flow.
internal class ConnectivityForwarder(val outer: DefaultConnectivity) : FlowCollector<DataStore.Event> {
    override suspend fun emit(value: DataStore.Event) {
        // Never suspends, because the target flow drops its oldest event instead.
        outer.events.emit(value)
    }
}
