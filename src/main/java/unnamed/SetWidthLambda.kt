package unnamed

internal class SetWidthLambda : InternalJsFunction("setWidth", 1) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val thisRef = JsDateSupport.toDateWrapper(receiver)
        // With no argument, arguments[0] throws before any field is set.
        val newWidth = receiver.toNumber(arguments[0]).toInt()
        thisRef.setFieldsDefault(height = newWidth)
        return JsUndefined
    }
}
