/*
 * Follows a chain of JsValue evaluations and returns true once a step reaches the same instance as
 * source. It returns false when the chain reaches a non-JsValue or a value that evaluates to
 * itself. A true flag skips the identity check for the starting value.
 */
package unnamed

internal suspend fun resolveWithFlag(
    source: JsValue,
    current: Any?,
    context: ExecutionContext,
    flag: Boolean,
): Boolean? {
    if (!flag && current === source) return true
    if (current !is JsValue) return false
    val next = current.evaluate(context) as JsValue
    return if (next !== current) resolveRecursive(source, next, context, false) else false
}

internal suspend fun resolve(
    source: JsValue,
    current: Any?,
    context: ExecutionContext,
): Boolean? {
    return resolveRecursive(source, current, context, true)
}

internal suspend fun resolveRecursive(
    source: JsValue,
    current: Any?,
    context: ExecutionContext,
    flag: Boolean,
): Boolean? {
    // The comparison is by reference, not by equals.
    if (flag || current !== source) {
        return if (current is JsValue) {
            val next = current.evaluate(context) as JsValue
            if (next !== current) resolveRecursive(source, next, context, false) else false
        } else {
            false
        }
    }
    return true
}
