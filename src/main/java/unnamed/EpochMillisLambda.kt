/*
 * Zero-argument JS function "epochMillis": turns the receiver's toDateWrapper result into an
 * Instant and returns its epoch milliseconds.
 */
package unnamed

internal class EpochMillisLambda : InternalJsFunction("epochMillis", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val gcHeap = JsDateSupport.toDateWrapper(receiver)
        return gcHeap.toInstant().toEpochMilliseconds().toJsValue()
    }
}
