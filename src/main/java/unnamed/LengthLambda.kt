/*
 * Zero-argument JS function "length": returns length() of the extra() object taken from the
 * receiver's toDateWrapper result.
 */
package unnamed

internal class LengthLambda : InternalJsFunction("length", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val gcHeap = JsDateSupport.toDateWrapper(receiver)
        val gcExtra = gcHeap.extra()
        return gcExtra.length().toJsValue()
    }
}
