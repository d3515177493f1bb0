/*
 * Wraps a suspend body as an Invokable: createCall packages receiver, arguments and body into a
 * CallableCall, callSafely runs body on the runtime, bind runs it under withReceiver.
 */
package unnamed

@JvmInline
public value class CallableImpl(public val body: suspend Runtime.(List<JsValue>) -> Any?) : Invokable {
    override suspend fun createCall(receiver: JsValue, list: List<JsValue>, runtime: Runtime): Any? =
        CallableCall(receiver, list, body)

    override suspend fun callSafely(list: List<JsValue>, runtime: Runtime): Any? = runtime.body(list)

    override suspend fun bind(receiver: JsValue, list: List<JsValue>, runtime: Runtime): Any? =
        runtime.withReceiver(receiver) {
            body(list)
        }
}
