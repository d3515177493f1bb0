/*
 * Runs a suspend step that maps each item from an iterator through a callback and flattens mapped
 * iterators, keeping its position between calls in two fields.
 */
package unnamed

/**
 * Pulls the next item from [initialState] and maps it through [dataSource]; while the mapped
 * result is an iterator, its values are returned one by one before the next item is pulled.
 */
internal class ValueDoneSuspendLambda(
    private val initialState: JsValue,
    private val dataSource: Invokable,
    previousValue: Any?,
    done: Boolean,
) : suspend (Runtime, Int) -> ScriptRuntime {
    /**
     * Holds the DelegatingRuntimeNode sentinel when the next outer item must be pulled; otherwise
     * it holds the mapped value or the inner iterator being drained.
     */
    private var resultRef: Any? = previousValue

    /**
     * True while resultRef is an inner iterator whose values are still being returned.
     */
    private var doneRef: Boolean = done

    override suspend fun invoke(scope: Runtime, index: Int): ScriptRuntime {
        while (true) {
            if (resultRef is DelegatingRuntimeNode) {
                val promise = nextValueOrNull(initialState, scope)
                // a result counts as finished only when it has a "done" entry that is not falsy
                val promiseDone = promise.hasProperty(jsString("done"), scope) &&
                    !scope.isFalsy(promise.apply(jsString("done"), scope))
                if (promiseDone) {
                    return doneResult()
                }
                val value = promise.apply(jsString("value"), scope)
                resultRef = dataSource.call(listOf(value, jsNumber(index)), scope)
                var iterator: JsValue? = null
                val mapped = resultRef as JsValue?
                if (mapped != null) {
                    // Looks up the Symbol.iterator method on the mapped result and calls it with
                    // that result as this.
                    val iteratorMethod = mapped.apply(SymbolKey.of(SymbolKey.iterator()), scope)
                    if (iteratorMethod != null) {
                        iterator = asInvokable(iteratorMethod)
                            ?.callWithThis(resultRef as JsValue?, emptyList(), scope)
                    }
                }
                if (iterator != null && isIterator(iterator, scope)) {
                    resultRef = iterator
                }
                val current = resultRef as JsValue?
                doneRef = current != null && isIterator(current, scope)
            }
            // A non-iterator result is returned once as it is, then the sentinel is set so the
            // next call pulls a new item.
            if (!doneRef) {
                val result = valueResult(resultRef as JsValue?)
                resultRef = DelegatingRuntimeNode.INSTANCE
                return result
            }
            val inner = nextValueOrNull(resultRef!! as JsValue, scope)
            val innerDone = inner.hasProperty(jsString("done"), scope) &&
                !scope.isFalsy(inner.apply(jsString("done"), scope))
            // When the inner iterator is exhausted, the state resets and the loop pulls the next
            // outer item instead of returning.
            if (innerDone) {
                doneRef = false
                resultRef = DelegatingRuntimeNode.INSTANCE
                continue
            }
            return valueResult(inner.apply(jsString("value"), scope))
        }
    }
}
