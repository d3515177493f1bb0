/*
 * Zero-argument JS function "toString": wraps the Kotlin toString() of extra() taken from the
 * receiver's toDateWrapper result.
 */
package unnamed

internal class ToStringLambda : InternalJsFunction("toString", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val gcHeap = JsDateSupport.toDateWrapper(receiver)
        val gcExtra = gcHeap.extra()
        return gcExtra.toString().toJsValue()
    }
}
