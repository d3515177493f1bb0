/*
 * Zero-argument JS function "count": returns count() of the receiver's JsDateSupport.toDateValue
 * result, and ignores any passed arguments.
 */
package unnamed

/** The object's count. */
internal class CountLambda : InternalJsFunction("count", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val gcArray = JsDateSupport.toDateValue(receiver)
        return gcArray.count().toJsValue()
    }
}
