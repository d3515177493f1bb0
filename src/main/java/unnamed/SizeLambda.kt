/*
 * Zero-argument JS function "size": returns size() of the receiver's toDateValue result as a JS
 * value.
 */
package unnamed

internal class SizeLambda : InternalJsFunction("size", 0) {
    override suspend fun invoke(arguments: List<JsValue>, receiver: Runtime): JsValue {
        val gcArray = JsDateSupport.toDateValue(receiver)
        val length = gcArray.size()
        return length.toJsValue()
    }
}
