/*
 * Maps each VersionInfo emitted upstream to its versionCode and forwards that integer downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<VersionInfo> {
    override suspend fun emit(value: VersionInfo) {
        this.downstream.emit(value.versionCode)
    }
}
