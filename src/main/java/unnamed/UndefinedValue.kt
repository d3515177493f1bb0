/*
 * Singleton undefined value; reading any property throws a runtime error instead of returning.
 */
package unnamed

internal object UndefinedValue : JsValue {

    override fun getType() = "undefined"

    override fun toString(): String = "undefined"

    override suspend fun getProperty(property: JsValue, runtime: Runtime): JsValue {
        return runtime.throwValue(runtime.createError("Can't read properties of undefined"))
    }
}
