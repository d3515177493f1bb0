/*
 * Flow adapter that turns a VersionInfo flow into a flow of versionCode integers via
 * ProgressCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressFlow(private val upstream: Flow<VersionInfo>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        this.upstream.collect(ProgressCollector(collector))
    }
}
