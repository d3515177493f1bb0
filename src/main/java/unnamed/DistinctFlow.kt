package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Markers.NULL_MARKER

/**
 * Represents a flow which only emits changes when the given [areEquivalent] test fails.
 *
 * @property upstream the source flow to collect from.
 * @property keySelector the key-function which is selected to extract a comparable value of every emission.
 * @property areEquivalent the comparison-function which is used to compare the extracted values
 *      of the old and the new element.
 */
internal class DistinctFlow<T, K>(
    private val upstream: Flow<T>,
    private val keySelector: (T) -> K,
    private val areEquivalent: (old: K, new: K) -> Boolean
) : Flow<T> {

    /**
     * Accepts a *downstream* collector from a downstream transformation operator
     * and starts collecting *upstream* values.
     *
     * @param collector the downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // latest is local to collect, so each collector starts fresh and always receives the first
        // upstream value.
        var latest: Any? = NULL_MARKER
        upstream.collect { value ->
            val key = keySelector(value)
            // null-marker is used until the first element is emitted
            @Suppress("UNCHECKED_CAST")
            if (latest == NULL_MARKER || !areEquivalent(latest as K, key)) {
                // Only emitted keys become latest, so each comparison is against the last value
                // sent downstream.
                latest = key
                collector.emit(value)
            }
        }
    }
}
