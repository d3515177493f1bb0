/*
 * Wraps a Kotlin Boolean as a "boolean" script value. Synchronous evaluation yields the raw
 * Boolean, while asynchronous evaluation reads prototypeKey from the runtime's boolean
 * constructor.
 */
package unnamed

@JvmInline
public value class BooleanValue(override val value: Boolean) : JsValue, ValueHolder<Boolean> {

    override fun getType(): String = "boolean"

    override suspend fun evaluateAsync(runtime: Runtime): Any {
        return runtime.booleanConstructor().properties.get(prototypeKey, runtime)
    }

    override fun toString(): String {
        return value.toString()
    }

    override fun evaluateSync(runtime: Runtime): Any? {
        return value
    }


}
