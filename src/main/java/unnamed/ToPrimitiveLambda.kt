package unnamed

/**
 * Converts the receiver to a primitive value: its string form for the hints
 * "string" and "default", its epoch milliseconds for "number". Any other hint
 * throws the error built from "Invalid hint: " and the hint.
 */
internal class ToPrimitiveLambda : InternalJsFunction("toPrimitive", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        // A missing hint becomes null and ends in the else branch, throwing "Invalid hint: null".
        return when (val jsString = arguments.getOrNull(0)?.asString(receiver)) {
            "string", "default" -> {
                JsDateSupport.toDateValue(receiver).toString().toJsValue()
            }
            "number" -> {
                val gcHeap = JsDateSupport.toDateWrapper(receiver)
                val value = gcHeap.toInstant().toEpochMilliseconds()
                value.toJsValue()
            }
            else -> {
                // The constructed error must be a Throwable, or this cast fails.
                throw receiver.intrinsics.errorConstructor()
                    .construct(argumentsOf("Invalid hint: $jsString".toJsValue()), receiver) as Throwable
            }
        }
    }
}
