/*
 * Forwards a device only when it has a name that the default profile's matchesName accepts; all
 * other devices are dropped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedStatusCollector(private val collector: FlowCollector<DeviceInfo2>) : FlowCollector<DeviceInfo2> {
    override suspend fun emit(value: DeviceInfo2) {
        value.name?.takeIf { DeviceProfile.DEFAULT.matchesName(it, true) }?.let {
            collector.emit(value)
        }
    }
}
