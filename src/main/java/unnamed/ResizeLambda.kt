package unnamed

internal class ResizeLambda : InternalJsFunction("resize", 1) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val thisRef = JsDateSupport.toDateWrapper(receiver)
        // With no argument, undefined is used; the declared length is 1.
        val newDepth = receiver.toNumber(arguments.getOrElse(0) { JsUndefined }).toInt()
        // Only the third field is given; all others keep their defaults.
        thisRef.setFieldsDefault(depth = newDepth)
        return JsUndefined
    }
}
