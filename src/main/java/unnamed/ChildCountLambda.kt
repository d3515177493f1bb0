/*
 * Zero-argument JS function "childCount": reads extra() from the receiver's toDateWrapper result
 * and returns its childCount(), ignoring arguments.
 */
package unnamed

internal class ChildCountLambda : InternalJsFunction("childCount", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val gcHeap = JsDateSupport.toDateWrapper(receiver)
        val gcExtra = gcHeap.extra()
        return gcExtra.childCount().toJsValue()
    }
}
