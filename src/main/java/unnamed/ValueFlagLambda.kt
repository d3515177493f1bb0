/*
 * Zero-argument JS function "flag": reads flag() from the extra() of the receiver's toDateWrapper
 * result and returns its bitsAsInt.
 */
package unnamed

internal class ValueFlagLambda : InternalJsFunction("flag", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val gcHeap = JsDateSupport.toDateWrapper(receiver)
        val gcExtra = gcHeap.extra()
        return gcExtra.flag().bitsAsInt.toJsValue()
    }
}
