/*
 * Produces one iterator-result object per call: it pulls the next item from source and, unless
 * that item reports done, passes its value with a shared running count to processor.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ChainedCollectLambda(
    private val source: JsValue<*>,
    private val processor: Invokable,
    private val counter: Ref.IntRef
) {
    suspend operator fun invoke(runtime: Runtime, index: Int): Any {
        val iterNext = nextValueOrNull(source, runtime)
        // "done" counts only when the property exists and its value is not falsy
        val done = if (iterNext.hasProperty(jsString("done"), runtime)) {
            !runtime.isFalsy(iterNext.getProperty(jsString("done"), runtime))
        } else {
            false
        }
        // When done, the result is value undefined with done true, and neither processor nor
        // counter is touched.
        val builder = ObjectBuilder("Object")
        if (done) {
            builder.put(jsString("value"), UndefinedValue)
            builder.put(jsString("done"), jsBoolean(true))
            return builder.build()
        }

        // Pre-increment pairs the first value with 1 when the shared counter starts at 0, and
        // later calls keep counting from there.
        val data = listOf(iterNext.getProperty(jsString("value"), runtime), jsNumber(++counter.element))
        val res = processor.evaluate(data, runtime)
        builder.put(jsString("value"), res)
        builder.put(jsString("done"), jsBoolean(false))
        return builder.build()
    }
}
