package unnamed

internal class SetHeightLambda : InternalJsFunction("setHeight", 1) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val thisRef =  JsDateSupport.toDateWrapper(receiver)
        // With no argument, arguments[0] throws before any field is set.
        val newHeight = receiver.toNumber(arguments[0]).toInt()
        thisRef.setFieldsDefault(height = newHeight)
        return JsUndefined
    }
}
