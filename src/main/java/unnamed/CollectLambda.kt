package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.collectEmpty(
    it: Invokable,
    time: Long,
    context: Runtime
) {
    // Runs only once: it waits time, then evaluates with no arguments.
    delay(time)
    it.evaluate(emptyList(), context)
}
