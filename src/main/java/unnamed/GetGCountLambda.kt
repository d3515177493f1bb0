/*
 * Zero-argument JS function "gCount": returns gCount() of the receiver's toDateValue result and
 * ignores any call arguments.
 */
package unnamed

/**
 * The object's G-count.
 */
internal class GetGCountLambda : InternalJsFunction("gCount", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val gcArray = JsDateSupport.toDateValue(receiver)
        return gcArray.gCount().toJsValue()
    }
}
