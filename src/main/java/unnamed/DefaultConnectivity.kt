/*
 * Bridges a DataProvider's event flow into a single-slot shared flow that callers watch through
 * statusFlow, collecting in the injected scope. start keeps one collecting job at a time,
 * cancelling any earlier one, and sets active to true; equality and hashing depend on the provider
 * alone.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DefaultConnectivity(
        private val scope: CoroutineScope,
        private val provider: DataProvider,
        options: DataStoreOptions,
) : DataStore, CoroutineScope {

    /**
     * Replay of one with DROP_OLDEST means emit never suspends: a new event overwrites an unread
     * one, and late subscribers still receive the latest event.
     */
    internal val events = MutableSharedFlow<DataStore.Event>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val statusFlow = events.asSharedFlow()
    private var job: Job? = null
    private val startedState = MutableStateFlow(false)
    val active = startedState.asStateFlow()

    override val coroutineContext by scope::coroutineContext
    /**
     * Runs after the property initializers above, so start finds events, job and startedState
     * already set.
     */
    init {
        if (options.autoStart) {
            start()
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultConnectivity) return false

        if (provider != other.provider) return false

        return true
    }

    override fun hashCode(): Int {
        return provider.hashCode()
    }

    override fun toString(): String {
        return "DefaultConnectivity(provider=$provider)"
    }

    override fun start() {
        job?.cancel()
        job = async {
            startedState.update { true }
            provider().collect(ConnectivityForwarder(this@DefaultConnectivity))
        }
    }
}
