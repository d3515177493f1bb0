/*
 * Runs UpdateManager.loadUpdate once per received version code, ignoring the value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal object UpdateTrigger : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        UpdateManager.loadUpdate()
    }
}
