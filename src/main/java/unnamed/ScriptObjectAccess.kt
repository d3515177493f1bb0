/*
 * Extends Invokable with subscribeAll and an instanceOf check, which sends a lookup of "prototype"
 * and treats a null result as false.
 */
package unnamed

interface ScriptObjectAccess: Invokable {
    suspend fun subscribeAll(values: List<*>, context: ExecutionContext): Any

    suspend fun instanceOf(value: JsValue, context: ExecutionContext): Boolean = send(context.lookup("prototype"), context)
        ?.isPrototypeOf(value, context)
        ?: false
}
