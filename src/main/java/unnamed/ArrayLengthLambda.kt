/*
 * Zero-argument JS function "length": converts the receiver with JsDateSupport.toDateValue and
 * returns that value's size().
 */
package unnamed

internal class ArrayLengthLambda : InternalJsFunction("length", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val gcArray = JsDateSupport.toDateValue(receiver)
        return gcArray.size().toJsValue()
    }
}
