package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<DeviceConfig> {
    override suspend fun emit(value: DeviceConfig) {
        this.downstream.emit(value.versionCode)
    }
}
