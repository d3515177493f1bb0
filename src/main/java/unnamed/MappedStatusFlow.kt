/*
 * Wraps an upstream device flow so that each collection filters it through MappedStatusCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStatusFlow(private val upstream: Flow<DeviceInfo2>) : Flow<DeviceInfo2> {
    override suspend fun collect(collector: FlowCollector<DeviceInfo2>) {
        upstream.collect(MappedStatusCollector(collector))
    }
}
