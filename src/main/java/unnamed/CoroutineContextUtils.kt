/*
 * Launches a coroutine that starts running at once on the caller's thread, then resumes on the
 * scope's own dispatcher when one exists, or otherwise stays unconfined.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun startUndispatched(
    originalScope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val dispatcher = originalScope.coroutineContext.dispatcherOf()
    // A dispatcher other than Unconfined is carried into a new scope over ThreadContextSwitcher,
    // so resumptions go back to that dispatcher.
    return if (dispatcher != null && dispatcher != Dispatchers.Unconfined) {
        CoroutineScope(ThreadContextSwitcher(originalScope.coroutineContext)).launch(
            context = DispatcherContext(dispatcher),
            start = CoroutineStart.UNDISPATCHED,
            block = block
        )
    } else {
        originalScope.launch(
            context = Dispatchers.Unconfined,
            start = CoroutineStart.UNDISPATCHED,
            block = block
        )
    }
}
