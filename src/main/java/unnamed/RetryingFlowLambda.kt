/*
 * Pulls values from a JavaScript-style iterator on source and hands each one to transformer,
 * together with a running attempt number. It stops at the first truthy result or when the iterator
 * reports done, and then builds a {value, done} result object. attemptCounter is a shared Ref, so
 * attempt numbers keep rising across calls.
 */
package unnamed

import kotlin.jvm.internal.Ref

class RetryingFlowLambda(
    private val source: JsValue,
    private val sink: ExecutionContext,
    private val transformer: Invokable,
    private val attemptCounter: Ref.IntRef
) {
    // Pulls values from the source until the transformer accepts one or the source reports done.
    suspend fun createWithReceiver(receiver: ExecutionContext, attempt: Int): Any {
        var lastValue: JsValue = Undefined
        var finished = false

        while (true) {
            val iterator = source.nextValueOrNull(receiver)
            val value = iterator.getProperty("value".toJsString(), receiver)
            // The done flag is updated only when the iterator has that property; otherwise the
            // loop keeps going.
            if (iterator.hasProperty("done".toJsString(), receiver)) {
                finished = !receiver.isFalsy(iterator.getProperty("done".toJsString(), receiver))
            }

            if (finished) {
                break
            }

            // This is a pre-increment, so a counter starting at 0 passes 1 on the first attempt.
            val attemptValue = jsNumber(++attemptCounter.element)
            val updatedValue = transformer.evaluate(listOf(value, attemptValue), receiver)
            // A falsy transformer result means the value is rejected and the next one is pulled.
            val shouldContinue = sink.isFalsy(updatedValue)
            if (!shouldContinue) {
                lastValue = value
                break
            }
            if (!finished) {
                continue
            }
            break
        }

        // When the source ends first, value stays Undefined and done is true.
        val loop = ObjectBuilder("Object")
        loop.put("value".toJsString(), lastValue)
        loop.put("done".toJsString(), jsBoolean(finished))
        return loop.build()
    }
}
