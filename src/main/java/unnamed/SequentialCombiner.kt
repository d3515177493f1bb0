/*
 * Evaluates a receiver, then an index expression, and resolves the resulting property on the
 * receiver value.
 */
package unnamed

class SequentialCombiner(
    internal val receiver: SuspendChainHandler,
    internal val index: SuspendChainHandler,
    internal val lenient: Boolean = false,
    ): SuspendChainHandler() {
    override suspend fun fetch(context: ExecutionContext): JsValue {
        val r = receiver.execute(context)
        // In lenient mode a null or undefined receiver yields undefined before the index runs, so
        // the index's side effects are skipped.
        if(lenient && (r == null || r == JsValue.UndefinedValue))
            return JsValue.UndefinedValue
        val target = r.requireDefined()
        return PropertyAccess.resolve(target, lenient, index.execute(context), context)
    }
}
