/*
 * Starts alert scheduling when the flag is true; when it is false, stops scheduling and resets
 * every StatusRepository state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object ToggleCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            AlertScheduler.instance.start()
        } else {
            AlertScheduler.instance.stop()
            StatusRepository.resetStates()
        }
    }
}
