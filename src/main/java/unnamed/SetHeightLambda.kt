package unnamed

internal class SetHeightLambda : InternalJsFunction("setHeight", 1) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val thisRef =  JsDateSupport.toDateWrapper(receiver)
        // With no argument, undefined is used; the declared length is 1.
        val newHeight = receiver.toNumber(arguments.getOrElse(0) { JsUndefined }).toInt()
        thisRef.setFieldsDefault(height = newHeight)
        return JsUndefined
    }
}
