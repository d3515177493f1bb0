/*
 * Provides a one-shot evaluation with empty arguments after a delay, and an adapter that exposes
 * an AnimatedShape's collect as a suspend function of context and arguments.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.collectEmpty(
    it: Invokable,
    time: Long,
    context: Runtime
) {
    delay(time)
    it.evaluate(emptyList(), context)
}

class CollectLambda(
    private val shape: AnimatedShape
) : suspend (ExecutionContext, List<Any?>) -> Any {
    override suspend operator fun invoke(executionContext: ExecutionContext, args: List<Any?>): Any = shape.collect(args, executionContext)
}
