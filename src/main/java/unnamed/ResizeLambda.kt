package unnamed

internal class ResizeLambda : InternalJsFunction("resize", 1) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val thisRef = JsDateSupport.toDateWrapper(receiver)
        // With no argument, arguments[0] throws even though the declared length is 1.
        val newDepth = receiver.toNumber(arguments[0]).toInt()
        // Only the third field is given; all others keep their defaults.
        thisRef.setFieldsDefault(depth = newDepth)
        return JsUndefined
    }
}
