/*
 * Repeats delay-then-evaluate with empty arguments while the current coroutine stays active, so
 * cancellation ends the loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.collectRetry(
    it: Invokable,
    time: Long,
    context: Runtime
) {
    while (currentCoroutineContext().isActive) {
        delay(time)
        it.evaluate(emptyList(), context)
    }
}
