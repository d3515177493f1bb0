/*
 * Schedules the values through the task parent; each callback repeatedly delays and evaluates
 * until cancelled.
 */
package unnamed

suspend fun retryBatch(
    context: Runtime,
    value: List<Any?>
) = context.taskParent().schedule(value) { it, time ->
    collectRetry(it, time, context)
}
