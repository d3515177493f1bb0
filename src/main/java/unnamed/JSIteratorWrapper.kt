/*
 * Wraps a Kotlin iterator as a JsValue that is both iterator and iterable; next casts each element
 * to JsValue, and iterator returns the wrapped value itself.
 */
package unnamed

@JvmInline
value class JSIteratorWrapper(
    override val value: Iterator<*>,
) : JsValue, Evaluable, Iterator<JsValue>, Iterable<JsValue> {

    override suspend fun call(runtime: Runtime): Any {
        return runtime.es6().prototype.get(Symbols.iterator, runtime)
    }

    override fun toRuntime(runtime: Runtime): Any {
        return value
    }

    override fun hasNext(): Boolean {
        return value.hasNext()
    }

    override fun next(): JsValue {
        return value.next() as JsValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<JsValue> {
        return value as Iterator<JsValue>
    }
}
