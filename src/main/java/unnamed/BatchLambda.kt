/*
 * Schedules the values through the task parent; each callback waits its delay, then evaluates
 * once.
 */
package unnamed

suspend fun batch(
    context: Runtime,
    value: List<Any?>
) = context.taskParent().schedule(value) { it, time ->
    collectEmpty(it, time, context)
}
