/*
 * Registered under the JS name "toString", it converts the receiver with toDateValue and wraps
 * that value's Kotlin toString().
 */
package unnamed

/**
 * Returns this value's string representation.
 */
internal class StringifyLambda : InternalJsFunction("toString", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val gcArray = JsDateSupport.toDateValue(receiver)
        return gcArray.toString().toJsValue()
    }
}
